// Stand-in for FML's mod loading: starts each mod of META-INF/neoforge.mods.toml as NeoForge does.
package net.neoforged.fml;

import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.minecraft.client.Options;
import net.minecraft.network.chat.MutableComponent;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

public class ModLoader {
    /**
     * Constructs each mod's @Mod class, registers its @EventBusSubscriber classes, loads its
     * configs from gameDir/config, then posts the config loading and key mapping events on its bus.
     */
    public static void load(Path gameDir, Options options) throws IOException, URISyntaxException, ReflectiveOperationException {
        URI uri = ModLoader.class.getResource("/META-INF/neoforge.mods.toml").toURI();
        if (uri.getScheme().equals("jar")) {
            FileSystems.newFileSystem(uri, Map.of());
        }
        Path modsToml = Path.of(uri);
        Path root = modsToml.getParent().getParent();
        List<Path> classFiles;
        try (Stream<Path> files = Files.walk(root)) {
            classFiles = files.filter(file -> file.toString().endsWith(".class")).toList();
        }
        List<Config> mods;
        try (Reader reader = Files.newBufferedReader(modsToml)) {
            mods = TomlFormat.instance().createParser().parse(reader).get("mods");
        }

        Path configDir = Files.createDirectories(gameDir.resolve("config"));
        for (Config mod : mods) {
            String modId = mod.get("modId");
            IEventBus modBus = BusBuilder.builder().build();
            ModContainer container = new ModContainer();
            for (Path classFile : classFiles) {
                String name = root.relativize(classFile).toString().replace('/', '.');
                Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, ModLoader.class.getClassLoader());
                Mod modAnnotation = type.getAnnotation(Mod.class);
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                if (modAnnotation != null && modAnnotation.value().equals(modId)) {
                    // Needs a public constructor taking exactly (IEventBus, ModContainer), and
                    // ignores Mod.dist; FML also accepts other parameter lists and builds the
                    // class only when the running dist is listed.
                    type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
                } else if (subscriber != null && subscriber.modid().equals(modId)) {
                    (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
                }
            }
            container.configs.forEach((type, spec) -> spec.load(configDir.resolve(modId + "-" + type.name().toLowerCase() + ".toml")));
            // Posted once per mod even with no config, where NeoForge posts Loading per loaded
            // config, carrying that config.
            modBus.post(new ModConfigEvent.Loading());
            modBus.post(new RegisterKeyMappingsEvent(options));
            MutableComponent.loadLanguage(modId);
        }
    }
}
