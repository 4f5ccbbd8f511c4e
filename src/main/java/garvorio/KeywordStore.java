/*
 * Keeps keyword and number rules from AntispamDatabase in one process-wide map and answers whether
 * a keyword, number or number prefix is blocked, flagged or allowed. reload must run first: until
 * it does, the map is empty and every query returns false. reload and the queries lock the same
 * map, so a query waits for a running reload and never sees the map half filled. Each query
 * normalizes its input, then reads the flags of the record stored under that key.
 */
package garvorio;

import android.content.Context;
import android.text.TextUtils;

import com.daldato.optimizer.engine.antispam.PhoneNumberHelper;
import com.daldato.optimizer.engine.antispam.model.CallNumberRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class KeywordStore {
    /**
     * Copied once when the class loads, so later changes to EngineConfig.debugMode do not reach
     * it.
     */
    private static boolean DEBUG = EngineConfig.debugMode;
    private static KeywordStore INSTANCE = new KeywordStore();
    private HashMap<String, CallNumberRecord> keywordMap;

    private KeywordStore() {
        keywordMap = new HashMap<String, CallNumberRecord>();
    }

    public static void reload(Context context) {
        synchronized (INSTANCE.keywordMap) {
            INSTANCE.keywordMap.clear();

            AntispamDatabase db = AntispamDatabase.getInstance(context);
            ArrayList<CallNumberRecord> list = db.getKeywords(4);
            if (list != null && !list.isEmpty()) {
                for (CallNumberRecord record : list) {
                    // The key depends on the kind of record: trusted records go under their
                    // remark, spam-number records under normalizeWithPrefix of the number, and all
                    // others under toShortNumber of the number. When two records share a key, only
                    // the later one stays.
                    if (record.isTrusted()) {
                        INSTANCE.keywordMap.put(record.getRemark(), record);
                    } else if (record.isSpamNumber()) {
                        INSTANCE.keywordMap.put(AntiSpamUtil.normalizeWithPrefix(record.getNumber(), null), record);
                    } else {
                        INSTANCE.keywordMap.put(normalizeKeyword(record.getNumber()), record);
                    }
                }

                if (DEBUG) {
                    EngineLog.info("KeywordDataStore", "KeywordDataStore mData: " + INSTANCE.keywordMap);
                }
            }
        }
    }

    public static boolean isKeywordBlocked(String keyword) {
        keyword = normalizeKeyword(keyword);
        synchronized (INSTANCE.keywordMap) {
            if (INSTANCE.keywordMap.containsKey(keyword)) {
                return INSTANCE.keywordMap.get(keyword).isBlocking();
            }
        }
        return false;
    }

    public static boolean isKeywordFlagged(String keyword) {
        keyword = normalizeKeyword(keyword);
        synchronized (INSTANCE.keywordMap) {
            if (INSTANCE.keywordMap.containsKey(keyword)) {
                return INSTANCE.keywordMap.get(keyword).isIntercepting();
            }
        }
        return false;
    }

    /**
     * 判断number是否被完全匹配过滤
     */
    public static boolean isNumberBlocked(String number) {
        // Number lookups normalize through AntiSpamDataProvider rather than toShortNumber, so they
        // match only keys stored in that same form.
        number = AntiSpamDataProvider.getInstance().normalizeNumber(number, false, false);
        synchronized (INSTANCE.keywordMap) {
            if (INSTANCE.keywordMap.containsKey(number)) {
                return INSTANCE.keywordMap.get(number).isBlocking();
            }
        }
        return false;
    }

    /**
     * 判断number是否被完全匹配过滤
     */
    public static boolean isNumberFlagged(String number) {
        number = AntiSpamDataProvider.getInstance().normalizeNumber(number, false, false);
        synchronized (INSTANCE.keywordMap) {
            if (INSTANCE.keywordMap.containsKey(number)) {
                return INSTANCE.keywordMap.get(number).isIntercepting();
            }
        }
        return false;
    }

    /**
     * 判断number是否被号码前缀规则过滤
     */
    public static boolean isPrefixBlocked(String number) {
        String shortNumber = AntiSpamUtil.normalizeWithPrefix(number, null);
        // An empty normalized number skips the scan and returns false.
        if (!TextUtils.isEmpty(shortNumber)) {
            synchronized (INSTANCE.keywordMap) {
                // Answers from the first spam-number record whose key starts the normalized
                // number. For number 1059 with stored prefixes 10 and 1, either may be found
                // first, because HashMap iteration order is unspecified, and that record's
                // blocking flag decides.
                Iterator<Map.Entry<String, CallNumberRecord>> iter = INSTANCE.keywordMap.entrySet().iterator();
                Map.Entry<String, CallNumberRecord> entry;
                while (iter.hasNext()) {
                    entry = iter.next();
                    if (entry.getValue().isSpamNumber() && shortNumber.startsWith(entry.getKey())) {
                        return entry.getValue().isBlocking();
                    }
                }
            }
        }
        return false;
    }

    /**
     * Inverted meaning: true only when a record exists and is not effective. An unknown keyword
     * gives false.
     */
    public static boolean isKeywordAllowed(String keyword) {
        keyword = normalizeKeyword(keyword);
        synchronized (INSTANCE.keywordMap) {
            if (INSTANCE.keywordMap.containsKey(keyword)) {
                return !INSTANCE.keywordMap.get(keyword).isEffective();
            }
        }
        return false;
    }

    private static String normalizeKeyword(String keyword) {
        return PhoneNumberHelper.toShortNumber(keyword);
    }
}
