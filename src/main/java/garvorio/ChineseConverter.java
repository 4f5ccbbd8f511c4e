/*
 * Converts text by replacing substrings with values from a properties resource, preferring the
 * longest matching key. getInstance lazily builds one converter per resource index. The
 * constructor loads the table and precomputes every prefix shared by more than one key. convert
 * grows a buffer one character at a time while the buffer is such a shared prefix, emits the
 * mapped value when the buffer is a key, and otherwise hands the buffered text to flushBuffer. A
 * missing resource leaves an empty table, so convert returns its input unchanged.
 */
package garvorio;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class ChineseConverter {

    /**
     * One slot per entry in resourceNames; getInstance indexes both arrays with the same opt.
     */
    private static final ChineseConverter[] instances = new ChineseConverter[1];

    private static final String[] resourceNames = {
            "zh2Hans.properties"
    };

    private Properties properties = new Properties();
    /**
     * Prefixes that start more than one key. While the buffer equals one of these, convert keeps
     * reading so a longer key can still match.
     */
    private Set ambiguousPrefixes = new HashSet();

    private ChineseConverter(String aPropertiesFile) {
        InputStream inputStream = null;
        BufferedReader bufferedReader = null;
        try {
            inputStream = this.getClass().getResourceAsStream(aPropertiesFile);
            // Returns before countPrefixes runs, leaving both the table and the prefix set empty;
            // the finally block still runs.
            if (inputStream == null) {
                return;
            }
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            properties.load(bufferedReader);
        } catch (FileNotFoundException fnfe) {
            // 找不到资源时按空表处理
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ioe) {
                // 关闭失败时忽略
            }
        }

        countPrefixes();
    }

    public static ChineseConverter getInstance(int opt) {
        ChineseConverter converter = null;
        // An out-of-range opt returns null. Only 0 is valid while resourceNames has a single
        // entry.
        if (opt >= 0 && opt < instances.length) {
            if (instances[opt] == null) {
                synchronized (ChineseConverter.class) {
                    if (instances[opt] == null) {
                        instances[opt] = new ChineseConverter(resourceNames[opt]);
                    }
                }
            }
            converter = instances[opt];
        }
        return converter;
    }

    /**
     * Each key counts as a prefix of itself. Keys "ab" and "ac" give counts a=2, ab=1, ac=1, so
     * only "a" becomes ambiguous. With keys "a" and "ab", "a" reaches 2 and is ambiguous even
     * though it is a key.
     */
    private void countPrefixes() {
        Map prefixMap = new HashMap();
        Iterator keys = properties.keySet().iterator();
        while (keys.hasNext()) {
            String key = ((String) keys.next());
            if (key.length() < 1) {
                continue;
            }
            for (int i = 0; i < key.length(); i++) {
                String prefix = key.substring(0, i + 1);
                if (prefixMap.containsKey(prefix)) {
                    Integer count = ((Integer) prefixMap.get(prefix));
                    prefixMap.put(prefix, new Integer(count.intValue() + 1));
                } else {
                    prefixMap.put(prefix, new Integer(1));
                }
            }
        }
        Iterator prefixes = prefixMap.keySet().iterator();
        while (prefixes.hasNext()) {
            String prefix = (String) prefixes.next();
            if (((Integer) prefixMap.get(prefix)).intValue() > 1) {
                ambiguousPrefixes.add(prefix);
            }
        }
    }

    /**
     * If the whole remainder is a key, its value is appended. Otherwise the first character is
     * copied as is and the rest is retried. For example, with table {"bc":"X"}, buffer "abc" gives
     * "a" then "X".
     */
    private void flushBuffer(StringBuilder ret, StringBuilder buffer) {

        while (buffer.length() > 0) {
            if (properties.containsKey(buffer.toString())) {
                ret.append(properties.get(buffer.toString()));
                buffer.setLength(0);
            } else {
                ret.append("" + buffer.charAt(0));
                buffer.delete(0, 1);
            }
        }
    }

    public String convert(String line) {
        StringBuilder ret = new StringBuilder();
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < line.length(); i++) {
            buffer.append("" + line.charAt(i));
            if (ambiguousPrefixes.contains(buffer.toString())) {
                continue;
            } else {
                if (properties.containsKey(buffer.toString())) {
                    ret.append(properties.get(buffer.toString()));
                    buffer.setLength(0);
                } else {
                    // The last character may begin a new match, so it stays in the buffer while
                    // everything before it is flushed.
                    StringBuilder tmpBuf = new StringBuilder(buffer.subSequence(0, buffer.length() - 1));
                    buffer.delete(0, buffer.length() - 1);
                    flushBuffer(ret, tmpBuf);
                }
            }
        }
        // Emits whatever is still buffered after the last character, such as a trailing ambiguous
        // prefix.
        flushBuffer(ret, buffer);
        return ret.toString();
    }

}
