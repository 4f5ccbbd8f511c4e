/*
 * Answers the engine's queries about phone numbers and regions. A single shared instance keeps the
 * application context. Label queries go through the static LabelStore and NumberStore, region
 * queries go through AntispamDatabase, and both first normalize the number by removing separators
 * and a "+86" or "0086" prefix. Region methods return empty results or null until
 * getInstance(Context), load or initialize sets a context. isReady reports only whether load
 * finished.
 */
package garvorio;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.daldato.optimizer.engine.antispam.AntiSpamDataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The engine's number data: the labels users reported (LabelStore) and the public labels
 * (NumberStore), both loaded from antispam.db, and the regions of antispam.db: the provinces
 * with their cities and area codes, and the number segments with their area codes, which give a
 * number its location.
 */
public class AntiSpamDataProvider implements AntiSpamDataSource {

    private static AntiSpamDataProvider instance;

    /**
     * volatile so that a thread other than the loader sees true once both stores are loaded.
     */
    private static volatile boolean ready;

    /** The application context whose antispam.db holds the regions. */
    private Context context;

    private AntiSpamDataProvider() {
    }

    /** The data of the app's antispam.db. */
    public static synchronized AntiSpamDataProvider getInstance(Context context) {
        // Each call replaces the stored context with the given one's application context. The
        // instance itself is created at most once.
        getInstance().context = context.getApplicationContext();
        return instance;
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
        this.context = context.getApplicationContext();
        // ready is set only after both reloads return, so if either one throws, ready keeps its
        // earlier value.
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
        // Example: "+86 138-0000-0000" with both flags false becomes "13800000000".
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

    /** The provinces, in the region table's order (the municipalities first). */
    @Override
    public Set<String> getProvinces() {
        Set<String> provinces = new LinkedHashSet<String>();
        if (context != null) {
            provinces.addAll(AntispamDatabase.getInstance(context).getProvinces());
        }
        return provinces;
    }

    /**
     * The location of a number from its area code, or for a mobile number from its segment (the
     * first seven digits): the city alone, or with either flag the province and city as one name
     * ("广东深圳"; a municipality's is its name). "" when the number is of no known region.
     */
    @Override
    public String queryLocation(String number, boolean queryLabel, boolean queryCategory) {
        String[] region = findRegion(normalizeNumber(number, false, false));
        if (region == null) {
            return "";
        }
        // Reads as (neither flag) or (province equals city). With region {"广东", "深圳", ...},
        // false/false gives "深圳" and either flag true gives "广东深圳". Where province and city are
        // the same name, that name is returned alone.
        if (!queryLabel && !queryCategory || region[0].equals(region[1])) {
            return region[1];
        }
        return region[0] + region[1];
    }

    /** {province, city, code} of the number's region, or null. */
    private String[] findRegion(String number) {
        if (context == null || TextUtils.isEmpty(number)) {
            return null;
        }
        AntispamDatabase db = AntispamDatabase.getInstance(context);
        // An 11-digit number starting with 1 is looked up by its first seven digits and replaced
        // by that segment's area code. An unknown segment leaves "", so no prefix is tried and
        // null comes back.
        if (number.length() == 11 && number.startsWith("1")) {
            String code = db.getSegmentCode(number.substring(0, 7));
            number = code == null ? "" : code;
        }
        // area codes are three digits (010, 02x) or four
        for (int length = 3; length <= 4 && length <= number.length(); length++) {
            List<String[]> regions = db.findRegions("code", number.substring(0, length));
            if (!regions.isEmpty()) {
                return regions.get(0);
            }
        }
        return null;
    }

    /** The label users reported for the number, or null. */
    @Override
    public String getLabel(String number) {
        if (TextUtils.isEmpty(number)) {
            return null;
        }
        // The emptiness check is on the raw number, while the store receives the normalized form.
        return LabelStore.getLabel(normalizeNumber(number, false, false));
    }

    /** The province of the city, or null. */
    @Override
    public String getProvinceOfCity(String city) {
        if (context == null || TextUtils.isEmpty(city)) {
            return null;
        }
        List<String[]> regions = AntispamDatabase.getInstance(context).findRegions("city", city);
        // Column 0 of the first matching row is the province.
        return regions.isEmpty() ? null : regions.get(0)[0];
    }

    /** [code, city] of each city of the province. */
    @Override
    public List<String[]> getCities(String province) {
        List<String[]> cities = new ArrayList<String[]>();
        if (context != null) {
            for (String[] region : AntispamDatabase.getInstance(context).findRegions("province", province)) {
                // Reorders each {province, city, code} row into {code, city}.
                cities.add(new String[] {region[2], region[1]});
            }
        }
        return cities;
    }

    /** The public label (company or service name) of the number, or null. */
    @Override
    public String getPublicLabel(String number) {
        if (TextUtils.isEmpty(number)) {
            return null;
        }
        return NumberStore.getNumberLabel(normalizeNumber(number, false, false));
    }
}
