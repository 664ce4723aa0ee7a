// Host stand-in (Minecraft): a text translated through assets/<first part of the key>/lang/en_us.json.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class MutableComponent implements Component {
    private final String key;
    private final Object[] args;

    MutableComponent(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String getString() {
        // Reads the language file on each call, unlike Minecraft, which looks keys up in the
        // language loaded with the resources.
        String path = "/assets/" + key.substring(0, key.indexOf('.')) + "/lang/en_us.json";
        try (InputStream in = MutableComponent.class.getResourceAsStream(path)) {
            Map<?, ?> lang = in == null ? Map.of()
                    : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
            Object pattern = lang.get(key);
            return pattern == null ? key : String.format(pattern.toString(), args);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
