package app.config;

/**
 * Holds one data type, state and mode. Each starts at its DEFAULT constant and only state and mode
 * can be changed afterwards.
 */
public final class ConfigHolder
{
    private DataType dataType;
    private ConfigState state;
    private ConfigMode mode;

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
        this.dataType = DataType.DEFAULT;
        this.state = ConfigState.DEFAULT;
        this.mode = ConfigMode.DEFAULT;
    }

    public void setState(ConfigState state)
    {
        this.state = state;
    }

    public void setMode(ConfigMode mode)
    {
        this.mode = mode;
    }

    public ConfigState getState()
    {
        return this.state;
    }

    public ConfigMode getMode()
    {
        return this.mode;
    }

    public DataType getDataType()
    {
        return this.dataType;
    }
}
