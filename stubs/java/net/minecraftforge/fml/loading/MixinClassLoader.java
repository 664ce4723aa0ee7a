// Host stand-in (Forge's class loading): as the JVM's system class loader, defines the game's, the
// mod's and the tests' classes from the bytes that the real Mixin transformer returns.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinClassLoader extends ClassLoader {
    private static final List<String> TRANSFORMED = List.of("dev.", "net.minecraft", "com.mojang.");
    private IMixinTransformer transformer;

    public MixinClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (name.startsWith(getClass().getPackageName()) || TRANSFORMED.stream().noneMatch(name::startsWith)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                byte[] bytes;
                try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                    if (in == null) {
                        throw new ClassNotFoundException(name);
                    }
                    bytes = in.readAllBytes();
                    if (transformer == null) {
                        // Mixin is started here, when the first class that needs transforming is
                        // loaded. Under Forge it is started by the launcher before any game class
                        // loads.
                        transformer = MixinLaunchService.start();
                    }
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
                bytes = transformer.transformClassBytes(name, name, bytes);
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) {
                resolveClass(loaded);
            }
            return loaded;
        }
    }
}
