/*
 * Holds a set of display and behaviour settings in public mutable fields, which are filled in
 * through chained setters that each return the same instance. A builder starts either empty from
 * create() or as a field-by-field copy of another builder via copyOf(). The copy is shallow:
 * strings and the Slot are shared by reference, so mutating the fields of a Slot seen through one
 * builder is visible through the other. Slot is a plain four-field holder attached as the action.
 */
package app.settings.builder;

import androidx.annotation.Nullable;

public class ConfigBuilder{
    public String title;
    public String subtitle;
    public String footer;
    public boolean cacheEnabled = false;
    public String headerText;
    public String bodyText;
    public String iconName;
    public String colorName;
    public String actionLabel;
    public String imageUrl;
    public String tagLabel;
    public boolean hasPrefix = false;
    public boolean showHeader = false;
    public String secondaryText;
    /**
     * Has no initializer, so it is zero until set; titleSize and bodySize likewise start at 0.0f.
     */
    public long timeoutMillis;
    public Slot action;
    /**
     * The default is the text "0", not a number, and it survives into copies unless overwritten.
     */
    public String defaultValue = "0";
    public float titleSize;
    public float bodySize;
    /**
     * Starts at 1, unlike the other numeric fields, which start at zero.
     */
    public int level = 1;
    public boolean compact = false;

    /**
     * With null, the field initializers stand, giving false flags, level 1, defaultValue "0" and
     * null strings. Otherwise every one of the 21 fields is overwritten, so a new field must also
     * be added here or copies will silently keep its default.
     */
    public ConfigBuilder(@Nullable ConfigBuilder other) {
        if (other != null) {
            this.title = other.title;
            this.subtitle = other.subtitle;
            this.footer = other.footer;
            this.cacheEnabled = other.cacheEnabled;
            this.headerText = other.headerText;
            this.bodyText = other.bodyText;
            this.iconName = other.iconName;
            this.colorName = other.colorName;
            this.actionLabel = other.actionLabel;
            this.imageUrl = other.imageUrl;
            this.tagLabel = other.tagLabel;
            this.hasPrefix = other.hasPrefix;
            this.showHeader = other.showHeader;
            this.secondaryText = other.secondaryText;
            this.timeoutMillis = other.timeoutMillis;
            // Copies the reference only; calling setAction on either builder later replaces just
            // that builder's Slot.
            this.action = other.action;
            this.defaultValue = other.defaultValue;
            this.titleSize = other.titleSize;
            this.bodySize = other.bodySize;
            this.level = other.level;
            this.compact = other.compact;
        }
    }

    /**
     * Same as the constructor; copyOf(null) yields the same defaults as create().
     */
    public static ConfigBuilder copyOf(@Nullable ConfigBuilder other) {
        return new ConfigBuilder(other);
    }

    public static ConfigBuilder create() {
        return new ConfigBuilder(null);
    }

    /**
     * Each setter stores its argument unchecked, null included, and returns this so calls can be
     * chained, e.g. create().setTitle("A").setLevel(2).
     */
    public ConfigBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public ConfigBuilder setColorName(String colorName) {
        this.colorName = colorName;
        return this;
    }

    public ConfigBuilder setIconName(String iconName) {
        this.iconName = iconName;
        return this;
    }

    public ConfigBuilder setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public ConfigBuilder setAction(Slot action) {
        this.action = action;
        return this;
    }

    public ConfigBuilder setLevel(int level) {
        this.level = level;
        return this;
    }

    public ConfigBuilder setHeaderText(String headerText) {
        this.headerText = headerText;
        return this;
    }

    public ConfigBuilder setBodyText(String bodyText) {
        this.bodyText = bodyText;
        return this;
    }

    public ConfigBuilder setFooter(String footer) {
        this.footer = footer;
        return this;
    }

    public ConfigBuilder setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        return this;
    }

    public ConfigBuilder setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        return this;
    }

    public ConfigBuilder setBodySize(float bodySize) {
        this.bodySize = bodySize;
        return this;
    }

    public ConfigBuilder setTitleSize(float titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public ConfigBuilder setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public ConfigBuilder setCompact(boolean compact) {
        this.compact = compact;
        return this;
    }

    /**
     * Writes the showHeader field, whose name differs from this setter's.
     */
    public ConfigBuilder setHeaderVisible(boolean showHeader) {
        this.showHeader = showHeader;
        return this;
    }

    public ConfigBuilder setHasPrefix(boolean hasPrefix) {
        this.hasPrefix = hasPrefix;
        return this;
    }

    public ConfigBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ConfigBuilder setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
        return this;
    }

    public ConfigBuilder setActionLabel(String actionLabel) {
        this.actionLabel = actionLabel;
        return this;
    }

    /**
     * Public fields with no validation; size and id may be any int.
     */
    public static class Slot {
        public int id;
        public String name;
        public int size;
        public String tag;

        public Slot(int id, String name, int size, String tag) {
            this.id = id;
            this.name = name;
            this.size = size;
            this.tag = tag;
        }
    }
}
