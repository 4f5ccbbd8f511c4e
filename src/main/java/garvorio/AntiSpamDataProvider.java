package garvorio;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.daldato.optimizer.engine.antispam.AntiSpamDataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The engine's number data: the labels users reported (LabelStore) and the public labels
 * (NumberStore), both loaded from antispam.db. The region tables for number locations are not
 * in the tree, so a number has no location and no region is listed.
 */
public class AntiSpamDataProvider implements AntiSpamDataSource {

    private static AntiSpamDataProvider instance;

    private static volatile boolean ready;

    private AntiSpamDataProvider() {
    }

    public static synchronized AntiSpamDataProvider getInstance() {
        if (instance == null) {
            instance = new AntiSpamDataProvider();
        }
        return instance;
    }

    /** True once the label stores are loaded. */
    public static boolean isReady() {
        return ready;
    }

    public void load(Context context) throws IOException {
        LabelStore.reload(context);
        NumberStore.reload(context);
        ready = true;
    }

    @Override
    public void initialize(Context context) throws IOException {
        load(context);
    }

    /** The number without separators and without the country prefix. */
    public String normalizeNumber(String number, boolean keepCountryCode, boolean keepSeparators) {
        if (number == null) {
            return null;
        }
        String n = keepSeparators ? number.trim() : PhoneNumberUtils.stripSeparators(number);
        if (!keepCountryCode) {
            if (n.startsWith("+86")) {
                n = n.substring(3);
            } else if (n.startsWith("0086")) {
                n = n.substring(4);
            }
        }
        return n;
    }

    @Override
    public Set<String> getKeys() {
        return new TreeSet<String>();
    }

    /** The location of a number; "" as no region table is present. */
    @Override
    public String queryValue(String queryTarget, boolean queryLabel, boolean queryCategory) {
        return "";
    }

    /** The label users reported for the number, or null. */
    @Override
    public String getLabel(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        return LabelStore.getLabel(normalizeNumber(text, false, false));
    }

    @Override
    public String getCategory(String text) {
        return null;
    }

    @Override
    public List<String[]> getRecords(String number) {
        return new ArrayList<String[]>();
    }

    /** The public label (company or service name) of the number, or null. */
    @Override
    public String queryText(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        return NumberStore.getNumberLabel(normalizeNumber(text, false, false));
    }
}
