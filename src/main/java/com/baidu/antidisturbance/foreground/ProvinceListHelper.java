/*
 * Static lookups over the province and city data of AntiSpamDataSource, resolving entries by index
 * and by name. Every call asks AntiSpamProvider for a fresh data source and rebuilds the lists, so
 * nothing is cached between calls. Province indexes follow the order of getProvinces. City indexes
 * follow getCities, whose index 0 is the all_province entry, so real cities start at 1. Without a
 * data source, the province list is empty, indexOfProvince gives -1, findProvince gives "" and
 * findCodeByName gives null.
 */
package com.baidu.antidisturbance.foreground;

import android.content.Context;

import com.tordarex.contacts.R;
import com.daldato.optimizer.engine.antispam.AntiSpamProvider;
import com.daldato.optimizer.engine.antispam.AntiSpamDataSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ProvinceListHelper {

    /**
     * 根据地区下标获取该地区下的城市下标
     * 
     * @param provinceIndex
     * @return 城市下标
     */
    public static int indexOfCity(Context context, int provinceIndex, String cityName) {
        int result = -1;
        List<String> cities = getCities(context, provinceIndex);
        // Example: with cities [all_province, A, B], cityName B returns 2 and an unknown name
        // returns -1.
        for (int i = 0; i < cities.size(); i++) {
            String city = cities.get(i);
            if (city.equals(cityName)) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * 根据归属地名称获取相对应的下标
     * 
     * @param province
     * @return 下标
     */
    public static int indexOfProvince(Context context, String province) {
        int result = -1;
        List<String> provinces = getProvinces(context);
        for (int i = 0; i < provinces.size(); i++) {
            // Both sides are trimmed, so " X " matches "X"; province must not be null.
            if (provinces.get(i).trim().equals(province.trim())) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * 获取省列表
     * 
     * @return 省列表
     */
    public static List<String> getProvinces(Context context) {
        List<String> list = new ArrayList<String>();
        AntiSpamDataSource dataSource = AntiSpamProvider.getInstance().newDataSource(context);
        if (dataSource != null) {
            // The set is copied into a list so callers can index it; the order follows the set's
            // iteration order.
            list = new ArrayList<String>(dataSource.getProvinces());
        }
        return list;
    }

    /**
     * 根据地区下标获取下属城市列表
     * 
     * @param provinceIndex
     * @return 城市列表
     */
    public static List<String> getCities(Context context, int provinceIndex) {
        List<String> list = new ArrayList<String>();
        // provinceIndex must lie within getProvinces, or get throws IndexOutOfBoundsException; the
        // -1 from indexOfProvince is not accepted.
        String provinceKey = getProvinces(context).get(provinceIndex);
        AntiSpamDataSource dataSource = AntiSpamProvider.getInstance().newDataSource(context);
        if (dataSource != null) {
            for (String[] cityName : dataSource.getCities(provinceKey)) {
                // Each city entry is an array whose element 1 is the display name; findCodeByName
                // reads element 0 as the code.
                list.add(cityName[1]);
            }
            // Prepended after the loop, which shifts every city index up by one.
            list.add(0, context.getString(R.string.all_province));
        }
        return list;
    }

    /**
     * 获取归属地名称
     * 
     * @param string
     * @return 归属地名称
     */
    public static String findProvince(Context context, String string) {
        String result = "";
        List<String> provinces = getProvinces(context);
        for (int i = 0; i < provinces.size(); i++) {
            // The first province whose name contains string wins; the city lookup is tried only
            // when none does.
            if (provinces.get(i).contains(string)) {
                result = provinces.get(i);
                break;
            }
        }
        if ("".equals(result)) {
            AntiSpamDataSource dataSource = AntiSpamProvider.getInstance().newDataSource(context);
            if (dataSource != null) {
                result = dataSource.getProvinceOfCity(string);
            }
        }
        return result;
    }

    /**
     * 根据数量获取前部的省列表（按每行三个补齐）
     * 
     * @param context
     * @param size
     * @return 省列表
     */
    public static List<String> getHotProvinces(Context context, int size) {
        List<String> hotProvinces = new ArrayList<String>();
        List<String> provinces = getProvinces(context);
        // Sizes 0 to 3 and 30 return the full list unchanged.
        if (size == 0 || size == 1 || size == 2 || size == 3 || size == 30) {
            hotProvinces = provinces;
        } else {
            int showNum = size;
            // Worked examples: size 4 has remainder 1, so showNum is 5 and six provinces come
            // back; size 6 gives showNum 8 and nine; size 5 keeps showNum 5 and six.
            if (size % 3 == 0) {
                showNum = size + 2;
            } else if (size % 3 == 1) {
                showNum = size + 1;
            } else if (size % 3 == 2) {
                showNum = size;
            }
            // The end index is exclusive, so this returns showNum + 1 items, or every province if
            // there are fewer. The result is a view backed by provinces, not a copy.
            hotProvinces = provinces.subList(0, Math.min(showNum + 1, provinces.size()));
            for (String pro : hotProvinces) {
            }
        }
        return hotProvinces;
    }
    
    public static List<String> getOtherProvinces(Context context, int size) {
        // Returns the provinces after the hot ones as a view of a freshly built list; when the hot
        // list is the whole list, the result is empty.
        return getProvinces(context).subList(getHotProvinces(context, size).size(), getProvinces(context).size());
    }

    public static boolean hasProvince(Context context, String string) {
        boolean result = false;
        List<String> provinces = getProvinces(context);
        for (int i = 0; i < provinces.size(); i++) {
            if (provinces.get(i).contains(string)) {
                result = true;
                break;
            }
        }
        return result;
    }

    public static String findCodeByName(Context context, String cityName) {
        String result = null;
        AntiSpamDataSource dataSource = AntiSpamProvider.getInstance().newDataSource(context);
        if (dataSource != null) {
            Set<String> list = dataSource.getProvinces();
            List<String[]> temp = new ArrayList<String[]>();
            for (Iterator iterator = list.iterator(); iterator.hasNext();) {
                String pcode = (String) iterator.next();
                temp = dataSource.getCities(pcode);
                // The loop does not stop at a match, so when a name appears under several
                // provinces, the last one scanned supplies the code.
                for (String[] s : temp) {
                    if (s[1].equals(cityName)) {
                        result = s[0];
                    }
                }
            }
        }
        return result;
    }

}
