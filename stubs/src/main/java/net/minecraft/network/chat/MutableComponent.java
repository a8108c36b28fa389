// Stand-in for the game's MutableComponent: a translation key resolved through the loaded lang files.
package net.minecraft.network.chat;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class MutableComponent implements Component {
    private static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String key;
    private final Object[] args;

    MutableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    /**
     * Adds assets/NAMESPACE/lang/en_us.json from the classpath, where there is one.
     */
    public static void loadLanguage(String namespace) {
        InputStream stream = MutableComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (stream != null) {
            LANGUAGE.putAll(new Gson().<Map<String, String>>fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType()));
        }
    }

    @Override
    public String getString() {
        String format = LANGUAGE.get(key);
        // An unknown key reads as itself.
        return format == null ? key : String.format(format, args);
    }
}
