// Host stand-in (Forge): boolean config values read from TOML by night-config; a missing value is
// written with its default and comment.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class ForgeConfigSpec {
    private final List<BooleanValue> values;

    private ForgeConfigSpec(List<BooleanValue> values) {
        this.values = values;
    }

    public void load(Path file) {
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build()) {
            config.load();
            for (BooleanValue value : values) {
                if (!config.contains(value.path)) {
                    config.set(value.path, value.defaultValue);
                    config.setComment(value.path, " " + value.comment);
                }
                // A value that is present but not a boolean fails here with a ClassCastException,
                // whereas Forge's spec replaces an invalid value with its default.
                value.loaded = config.get(value.path);
            }
            config.save();
        }
    }

    public static final class Builder {
        private final List<BooleanValue> values = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            BooleanValue value = new BooleanValue(path, defaultValue, comment);
            values.add(value);
            comment = null;
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(List.copyOf(values));
        }
    }

    public static final class BooleanValue {
        private final String path;
        private final boolean defaultValue;
        private final String comment;
        private Boolean loaded;

        private BooleanValue(String path, boolean defaultValue, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
        }

        public boolean get() {
            if (loaded == null) {
                throw new IllegalStateException("Config value " + path + " read before its config was loaded");
            }
            return loaded;
        }
    }
}
