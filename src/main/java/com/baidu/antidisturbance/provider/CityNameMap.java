/*
 * Widens a location name from the number-location lookup into a slash-separated list of nearby or
 * alternate place names. It uses a fixed table filled once when the class is initialised, and
 * names without an entry pass through untouched.
 */
package com.baidu.antidisturbance.provider;

import java.util.HashMap;

public class CityNameMap {

    /**
     * Keys must equal the lookup's output exactly, including the province prefix. The map is
     * package-visible and mutable, so any change affects every later expansion.
     */
    static final HashMap<String, String> CITY_MAP = new HashMap<String, String>();

    static {
        CITY_MAP.put("重庆", "重庆/万州/涪陵/黔江");
        CITY_MAP.put("辽宁沈阳", "辽宁沈阳/抚顺/铁岭");
        CITY_MAP.put("四川成都", "四川成都/资阳/眉山");
        CITY_MAP.put("陕西西安", "陕西西安/咸阳");
        CITY_MAP.put("吉林珲春", "吉林珲春/延边/延吉/汪清");
        CITY_MAP.put("吉林梅河口", "吉林通化/梅河口");
        CITY_MAP.put("黑龙江牡丹江", "黑龙江鸡西/七台河/牡丹江");
        CITY_MAP.put("黑龙江佳木斯", "黑龙江双鸭山/佳木斯/鹤岗");
        CITY_MAP.put("黑龙江黑河", "黑龙江黑河/大兴安岭");
        CITY_MAP.put("黑龙江伊春", "黑龙江绥化/伊春");
        CITY_MAP.put("内蒙古海拉尔", "内蒙古海拉尔/呼伦贝尔");
        CITY_MAP.put("内蒙古集宁", "内蒙古乌兰察布/集宁");
        CITY_MAP.put("内蒙古巴彦淖尔", "内蒙古巴彦淖尔/临河");
        CITY_MAP.put("内蒙古锡林浩特", "内蒙古锡林郭勒/锡林浩特");
        CITY_MAP.put("内蒙古乌兰浩特", "内蒙古乌兰浩特/兴安盟");
        CITY_MAP.put("内蒙古阿拉善", "内蒙古阿拉善盟/阿盟");
        CITY_MAP.put("安徽亳州", "安徽阜阳/亳州");
        CITY_MAP.put("湖北潜江", "湖北仙桃/江汉/潜江");
        CITY_MAP.put("湖南长沙", "湖南长沙/株洲/湘潭");
        CITY_MAP.put("湖南吉首", "湖南吉首/自治州");
        CITY_MAP.put("广西南宁", "广西南宁/崇左");
        CITY_MAP.put("广西柳州", "广西来宾/柳州");
        CITY_MAP.put("广西贺州", "广西贺州/梧州");
        CITY_MAP.put("广西玉林", "广西玉林/贵港");
        CITY_MAP.put("四川凉山", "四川西昌/凉山");
        CITY_MAP.put("贵州都匀", "贵州黔南/都匀");
        CITY_MAP.put("贵州凯里", "贵州凯里/黔东南");
        CITY_MAP.put("贵州黔西南", "贵州黔西南/兴义");
        CITY_MAP.put("云南思茅", "云南思茅/普洱");
        CITY_MAP.put("海南海口", "海南海口/三亚/儋州");
        CITY_MAP.put("甘肃金昌", "甘肃金昌/武威");
        CITY_MAP.put("甘肃嘉峪关", "甘肃嘉峪关/酒泉");
        CITY_MAP.put("青海海北", "青海海北/海晏");
        CITY_MAP.put("青海共和", "青海海南/共和");
        CITY_MAP.put("青海德令哈", "青海德令哈/海西");
        CITY_MAP.put("新疆库尔勒", "新疆库尔勒/巴州");
    }

    /**
     * Returns the mapped text when the key exists and the input itself otherwise. "陕西西安" becomes
     * "陕西西安/咸阳", while "陕西" alone comes back unchanged. A null name returns null, since
     * HashMap.get(null) finds no entry.
     */
    public static String expandCityName(String name) {
        String cityName = name;
        String expandedCityName = CITY_MAP.get(name);
        if (expandedCityName != null) {
            cityName = expandedCityName;
        }

        return cityName;
    }
}
