/*
 * Scores an SMS against a keyword-probability model and maps the score to one of three categories.
 * scoreMessage lower-cases the body. extractFeatures then gathers keywords through extractKeywords
 * and one sender feature through buildSenderFeatures. lookupProbabilities keeps the known
 * features, and combineProbabilities folds them into a score via chiSquareCdf. The model, the
 * cutoffs and the keyword length bounds are shared state, filled by parseModel when getInstance
 * first builds the filter.
 */
package garvorio;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.daldato.optimizer.engine.antispam.PhoneNumberHelper;
import com.daldato.optimizer.engine.antispam.model.SpamSmsInfo;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class NaiveBayesSpamFilter implements SpamClassifier {
  private final static Pattern punctuationPattern = Pattern.compile("[`\u3010\u3011\"\u2299\u300c\u300d\uff08\uff09]");
  private static boolean debug = EngineConfig.debugMode;

  private static NaiveBayesSpamFilter instance;

  private Context context;

  /**
   * Starts at 144, so until parseModel lowers it to the shortest keyword length, texts under 144
   * characters yield no keywords; the extractKeywords scan stops once fewer characters than this
   * remain.
   */
  private int minKeywordLength = 144;

  private int maxKeywordLength = 0;

  /**
   * These are defaults only, since parseModel replaces both cutoffs with floats from the model
   * header; neutralScore is the score for an empty body or for no known feature.
   */
  private double spamCutOff = 0.91;
  private double hamCutOff = 0.66;
  private double neutralScore = 0.5;

  private int trainingCount;

  private KeywordMap<String, Float> keywordProbs = new KeywordMap<String, Float>(Constants.INITIAL_CAPACITY);

  private NaiveBayesSpamFilter(Context context) {
    this.context = context;
    try {
      initModel();
    } catch (Exception e) {
      if (debug) Log.d("NaiveBayesianTextSpamFilter", e.toString(), e);
    }
  }

  /**
   * Upper-tail chi-square probability for an even number of degrees of freedom.
   */
  private double chiSquareCdf(double chi2, int df) {
    // Sums e^-m * m^k / k! for k from 0 to df/2 - 1, building each term from the previous one; for
    // chi2 = 4 and df = 4, m = 2 and the sum is 3e^-2, about 0.406.
    double m = chi2 / 2;
    double sum = Math.exp(-m);
    double term = sum;

    for (int k = 1; k < df / 2; ++k) {
      term *= m / k;
      sum = sum + term;
    }

    return Math.min(sum, 1.0);
  }
  /**
   * The product of p and the product of 1 - p over the known features each become an upper-tail
   * chi-square probability with 2n degrees of freedom, and the score is (probQ - probP + 1) / 2.
   * For one feature at 0.9, probQ = 1 - 0.1 and probP = 1 - 0.9, which gives 0.9 back.
   */
  private double combineProbabilities(Map<String, Float> probabilities) {
    int df = probabilities.size();

    double p;
    if (df < 1) {
      p = neutralScore;
    } else {
      double ln_prob = 0.0, lnQ = 0.0, lnP = 0.0;
      double q = 1.0, pr = 1.0;
      int expQ = 0, expP = 0;

      for (Map.Entry<String, Float> e : probabilities.entrySet()) {
        double currentProb = e.getValue();

        ln_prob += Math.log(1 - currentProb) - Math.log(currentProb);

        q *= 1 - currentProb;
        pr *= currentProb;

        if (q < 1e-200) {
          DoubleParts parts = decompose(q);
          expQ += parts.exponent;
        }
        if (pr < 1e-200) {
          DoubleParts parts = decompose(pr);
          expP += parts.exponent;
        }
      }

      assert ln_prob != Double.NEGATIVE_INFINITY && ln_prob != Double.POSITIVE_INFINITY;

      lnQ = Math.log(q) + (expQ * Math.log(2.0));
      lnP = Math.log(pr) + (expP * Math.log(2.0));

      double probQ = 1 - chiSquareCdf(-2 * lnQ, 2 * df);
      double probP = 1 - chiSquareCdf(-2 * lnP, 2 * df);

      p = (probQ - probP + 1) / 2;
      assert probQ <= 1.0 && probP <= 1.0;
    }

    return p;
  }

  /**
   * Returns the index of the first character of the ASCII letter-or-digit run that ends at start,
   * or start + 1 if the character at start is not one.
   */
  private int findWordStart(String text, int start) {
    int p = start;
    while ((p >= 0 && isAlphanumeric(text.charAt(p)))) {
      p--;
    }

    return p + 1;
  }

  private Map<String, Float> lookupProbabilities(Set<String> keywords) {
    Map<String, Float> probs = new LinkedHashMap<String, Float>();
    for (String kw : keywords) {
      Float prob = keywordProbs.get(kw);
      if (prob != null) {
        probs.put(kw, prob);
      }
    }

    return probs;
  }

  /**
   * Walks from the end of the text toward the start. An ASCII letter-or-digit run ending at the
   * cursor is added whole, whether the model knows it or not. Then the longest model key ending at
   * the cursor is added and the cursor jumps to its start; otherwise the cursor steps back one
   * character.
   */
  private Set<String> extractKeywords(String text) {
    Set<String> keywords = new LinkedHashSet<String>();
    int len = text.length();
    int p = len;
    while (p >= minKeywordLength) {
      char c = text.charAt(p - 1);
      if (isAlphanumeric(c)) {
        int wordStart = findWordStart(text, p - 1);
        keywords.add(text.substring(wordStart, p));
        p = wordStart;
      }

      int kwLen = Math.min(maxKeywordLength, p);
      String kw = null;
      int kwStart = 0;
      // Tries the longest substring first: with the cursor at 5 and maxKeywordLength 3, it tries
      // [2,5), then [3,5), then [4,5).
      for (; kwLen > 0; kwLen--) {
        kwStart = Math.max(0, p - kwLen);
        String sub = text.substring(kwStart, p);

        if (keywordProbs.containsKey(sub)) {
          kw = sub;
          break;
        }
      }

      if (kw != null) {
        keywords.add(kw);
        p = kwStart;
      } else {
        p--;
      }
    }

    return keywords;
  }

  /**
   * The keyword scan runs over the body (lower-cased, converted, whitespace-stripped), while the
   * sender address feeds only the sender feature.
   */
  private Set<String> extractFeatures(String address, String number, String body) {
    Set<String> features = new LinkedHashSet<String>();

    String normalizedBody = ChineseConverter.getInstance(0)
        .convert(body).replaceAll("\\s", "");
    String sender = address;
    if (!TextUtils.isEmpty(address)) {
      sender = address.trim().replaceAll("\\s", "");
    }
    features.addAll(extractKeywords(punctuationPattern.matcher(normalizedBody).
        replaceAll("")));
    features.addAll(buildSenderFeatures(sender, number, normalizedBody));

    return features;
  }

  /**
   * Lazily builds the single filter under the class lock; only the first caller's context is kept,
   * and the model loads inside that call.
   */
  public static final synchronized NaiveBayesSpamFilter getInstance(Context context) {
    if (instance == null)
      instance = new NaiveBayesSpamFilter(context);

    return instance;
  }

  /**
   * Splits a finite nonzero double into mantissa times 2^exponent, with the mantissa magnitude in
   * (0.5, 1]. For 3.0 the exponent field is 1024 and v is 1.5 * 2^52, so expo starts at -51; 53
   * halvings leave 0.75 with exponent 2, and 0.75 * 4 = 3.
   */
  public static DoubleParts decompose(double number) {
    DoubleParts parts = new DoubleParts();
    long bits = Double.doubleToLongBits(number);

    // Zero is the only finite value with x + x == x; zero, NaN and the infinities come back
    // unchanged with exponent 0.
    if (!Double.isNaN(number) && (number + number != number) && !Double.isInfinite(number)) {
      boolean isNeg = bits < 0;
      int expo = (int) ((bits >> 52) & 0x7ffL);
      long v = bits & 0xfffffffffffffL;

      if (expo == 0) {
        expo += 1;
      } else {
        v |= 0x10000000000000L;
      }

      // IEEE 754 value = v * 2 ^ (expo-1075)
      expo = expo - 1075;

      double val = v;
      while (val > 1) {
        v = v >> 1;
        expo = expo + 1;
        val = val / 2;
      }

      if (isNeg) {
        val *= -1;
      }

      parts.exponent = expo;
      parts.mantissa = val;
      return parts;
    } else {
      parts.exponent = 0;
      parts.mantissa = number;
      return parts;
    }
  }

  /**
   * Parses the XOR-decoded bytes first; an IllegalArgumentException resets to the mark and parses
   * the same bytes as plain data. The retry relies on the first attempt staying within the 1 MiB
   * mark limit, and any other exception propagates.
   */
  private void loadModelStream(InputStream in) throws IOException {
    BufferedInputStream bin = new BufferedInputStream(in);
    try {
      bin.mark(1024 * 1024);
      InputStream isxor = new XorInputStream(new BufferedInputStream(bin), XorInputStream.DEFAULT_KEY);
      parseModel(isxor);
    } catch (IllegalArgumentException e) {
      bin.reset();
      if (debug) EngineLog.debug("NaiveBayesianTextSpamFilter",
          "input stream is not encrypted, read without decrypting");
      parseModel(bin);
    }
  }

  private boolean isAlphanumeric(char ch) {
    return (ch >= 'A' && ch <= 'Z') || ch >= 'a' && ch <= 'z' || (ch >= '0' && ch <= '9');
  }

  /**
   * A null or empty body scores neutralScore; otherwise the body is lower-cased, so uppercase
   * ASCII keywords in the model cannot match.
   */
  private double scoreMessage(String address, String body) {
    double p;
    if (TextUtils.isEmpty(body)) {
      p = neutralScore;
    } else {
      String number = PhoneNumberHelper.normalizeNumber(address);
      body = body.toLowerCase();
      Set<String> features = extractFeatures(address, number, body);

      Map<String, Float> probMap = lookupProbabilities(features);
      p = combineProbabilities(probMap);

      if (debug) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.putAll(probMap);
        map.put("p", p);
        EngineLog.info("NaiveBayesianTextSpamFilter", "body: " + body + "\texplain: "
            + map.toString() + "\tcutOff[spamCutOff: " + spamCutOff + " hamCutOff: "
            + hamCutOff + "]");
      }
    }
    return p;
  }

  private Set<String> buildSenderFeatures(String sender, String number, String body) {
    Set<String> features = new LinkedHashSet<String>();

    if (!TextUtils.isEmpty(number)) {
      features.add("N:" + number);
    } else {
      // Without a number the whole stripped sender becomes the feature, or "N:EMPTY" for an empty
      // sender.
      features.add("N:" + (TextUtils.isEmpty(sender) ? "EMPTY" : sender));
    }
    return features;
  }

  private void initModel() {
    loadKeywordDb();
  }

  /**
   * The layout is read big-endian: training count, ham and spam cutoffs as floats, keyword count
   * (0 to 500000), byte length, that many UTF-8 bytes of tab-separated keywords, then one float
   * per keyword in the same order.
   */
  @SuppressWarnings({"resource"})
  private void parseModel(InputStream in) throws IOException {
    DataInputStream dataIn = new DataInputStream(in);
    int training = dataIn.readInt();
    // The cutoffs are set before validation, so a rejected attempt leaves them changed unless a
    // later parse succeeds.
    hamCutOff = dataIn.readFloat();
    spamCutOff = dataIn.readFloat();
    int nKeywords = dataIn.readInt();

    if (nKeywords > 500000 || nKeywords < 0) {
      throw new IllegalArgumentException("bad input file format");
    }

    int len = dataIn.readInt();
    byte[] bytes = new byte[len];

    if (len < 0) {
      throw new IllegalArgumentException("bad input file format");
    }

    // readFully fills all len bytes or throws; the count is only logged.
    dataIn.readFully(bytes);
    int readed = len;

    if (debug) EngineLog.debug("NaiveBayesianTextSpamFilter", "readed: " + readed + " expected: "
        + len);
    String keywords = new String(bytes, "UTF-8");
    String[] keywordArray = keywords.split("\t");
    // A mismatch throws before the map is cleared, keeping any earlier model. An empty keyword
    // block splits into one empty string, so a count of 0 is always rejected.
    if (keywordArray.length != nKeywords)
      throw new IllegalArgumentException("bad input file format");

    keywordProbs.clear();
    this.trainingCount = training;
    for (int i = 0; i < keywordArray.length; i++) {
      float prob = dataIn.readFloat();
      String keyword = keywordArray[i];
      minKeywordLength = Math.min(keyword.length(), minKeywordLength);
      maxKeywordLength = Math.max(keyword.length(), maxKeywordLength);
      keywordProbs.put(keyword, prob);
    }

    if (debug) EngineLog.debug("NaiveBayesianTextSpamFilter", "decoded " + keywordProbs.size()
        + " kw");
  }

  /**
   * Gives category 1 at or above spamCutOff, 3 at or below hamCutOff, and 2 in between; the spam
   * test comes first. With the default cutoffs an empty body scores 0.5 and gets 3.
   */
  @Override
  public SpamSmsInfo classify(String address, String body) {
    double score = scoreMessage(address, body);

    int smsCategory = 2;
    if (score >= spamCutOff) {
      smsCategory = 1;
    } else if (score <= hamCutOff) {
      smsCategory = 3;
    }

    return new SpamSmsInfo(smsCategory, 52);
  }

  /**
   * Prefers the model file under the app files directory and falls back to the bundled model.db
   * asset if that file is missing or fails to load. All exceptions end here, so scoring goes on
   * with whatever model is loaded.
   */
  public void loadKeywordDb() {
    try {
      long ts = System.currentTimeMillis();
      File modelFile = new File(context.getFilesDir() + "/ye_antispam",
          "ye_model.db");
      if (modelFile.exists()) {
        if (debug) Log.d("NaiveBayesianTextSpamFilter", "load kw db from:"
            + modelFile.getAbsolutePath());
        try {
          loadModelStream(new FileInputStream(modelFile));
        } catch (Exception e) {
          if (debug) Log.d("NaiveBayesianTextSpamFilter", e.toString(), e);
          loadModelStream(context.getAssets().open("model.db"));
        }
      } else {
        if (debug) Log.d("NaiveBayesianTextSpamFilter", "load kw db from assets/model.db");
        loadModelStream(context.getAssets().open("model.db"));
      }
      long te = System.currentTimeMillis();
      if (debug) Log.d("NaiveBayesianTextSpamFilter", "kw init complete,time used(ms):" + (te - ts));
    } catch (Exception e) {
      if (debug) Log.w("NaiveBayesianTextSpamFilter", e.toString(), e);
    }
  }
}
