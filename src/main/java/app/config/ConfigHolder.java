package app.config;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

/**
 * Holds one data type, state and mode. Each starts at its DEFAULT constant and only state and mode
 * can be changed afterwards.
 */
public final class ConfigHolder
{
    private HanyuPinyinVCharType dataType;
    private HanyuPinyinCaseType state;
    private HanyuPinyinToneType mode;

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
        this.dataType = HanyuPinyinVCharType.WITH_U_AND_COLON;
        this.state = HanyuPinyinCaseType.LOWERCASE;
        this.mode = HanyuPinyinToneType.WITH_TONE_NUMBER;
    }

    public void setState(HanyuPinyinCaseType state)
    {
        this.state = state;
    }

    public void setMode(HanyuPinyinToneType mode)
    {
        this.mode = mode;
    }

    public HanyuPinyinCaseType getState()
    {
        return this.state;
    }

    public HanyuPinyinToneType getMode()
    {
        return this.mode;
    }

    public HanyuPinyinVCharType getDataType()
    {
        return this.dataType;
    }
}
