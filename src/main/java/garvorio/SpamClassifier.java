package garvorio;

import com.daldato.optimizer.engine.antispam.model.SpamSmsInfo;

/**
 * Classifies one SMS from its sender and body.
 */
public interface SpamClassifier {
  public SpamSmsInfo classify(String address, String body);
}
