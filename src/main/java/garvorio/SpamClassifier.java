package garvorio;

import com.daldato.optimizer.engine.antispam.model.SpamSmsInfo;

/**
 * Classifies one SMS from its body and sender.
 */
public interface SpamClassifier {
  public SpamSmsInfo classify(String smsBody, String phone);
}
