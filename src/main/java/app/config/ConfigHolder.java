package app.config;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

/**
 * Holds one pinyin v-char type, case type and tone type. Each starts at its DEFAULT constant and
 * only the case type and tone type can be changed afterwards.
 */
public final class ConfigHolder
{
    private HanyuPinyinVCharType vCharType;
    private HanyuPinyinCaseType caseType;
    private HanyuPinyinToneType toneType;

    public ConfigHolder()
    {
        this.initDefaults();
    }

    /**
     * Resets all three fields to DEFAULT. The constructor calls this, so the getters never return
     * null unless a setter is given null.
     */
    public void initDefaults()
    {
        this.vCharType = HanyuPinyinVCharType.WITH_U_AND_COLON;
        this.caseType = HanyuPinyinCaseType.LOWERCASE;
        this.toneType = HanyuPinyinToneType.WITH_TONE_NUMBER;
    }

    public void setCaseType(HanyuPinyinCaseType caseType)
    {
        this.caseType = caseType;
    }

    public void setToneType(HanyuPinyinToneType toneType)
    {
        this.toneType = toneType;
    }

    public HanyuPinyinCaseType getCaseType()
    {
        return this.caseType;
    }

    public HanyuPinyinToneType getToneType()
    {
        return this.toneType;
    }

    public HanyuPinyinVCharType getVCharType()
    {
        return this.vCharType;
    }
}
