// Stands in for Fabric Loader: a system class loader that applies the mixin configs of each fabric.mod.json.
package net.fabricmc.loader

import com.google.gson.JsonParser
import com.llamalad7.mixinextras.MixinExtrasBootstrap
import org.objectweb.asm.ClassReader
import org.objectweb.asm.tree.ClassNode
import org.spongepowered.asm.launch.MixinBootstrap
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual
import org.spongepowered.asm.mixin.MixinEnvironment
import org.spongepowered.asm.mixin.Mixins
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory
import org.spongepowered.asm.service.*

class MixinClassLoader(parent: ClassLoader) : ClassLoader(parent) {
    private val transformer by lazy {
        MixinBootstrap.init()
        for (url in getSystemResources("fabric.mod.json").asIterator())
            // Only plain string entries of mixins are read here, while Fabric Loader also accepts
            // entries that are objects naming a config and an environment.
            JsonParser().parse(url.readText()).asJsonObject["mixins"]?.asJsonArray?.forEach { Mixins.addConfiguration(it.asString) }
        (MixinService.getService() as StubMixinService).transformer.also {
            MixinExtrasBootstrap.init()
            MixinEnvironment::class.java.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase::class.java).apply { isAccessible = true }.invoke(null, MixinEnvironment.Phase.DEFAULT)
        }
    }

    override fun loadClass(name: String, resolve: Boolean): Class<*> {
        if (listOf("net.minecraft.", "net.fabricmc.fabric.", "com.ixnomex.").none(name::startsWith)) return super.loadClass(name, resolve)
        synchronized(getClassLoadingLock(name)) {
            findLoadedClass(name)?.let { return it }
            val bytes = parent.getResourceAsStream(name.replace('.', '/') + ".class")?.readBytes() ?: throw ClassNotFoundException(name)
            val transformed = transformer.transformClassBytes(name, name, bytes)
            return defineClass(name, transformed, 0, transformed.size)
        }
    }
}

class StubMixinService : MixinServiceAbstract(), IClassBytecodeProvider, IGlobalPropertyService {
    val transformer by lazy { getInternal(IMixinTransformerFactory::class.java).createTransformer() }
    private val properties = HashMap<IPropertyKey, Any?>()

    data class Key(val name: String) : IPropertyKey

    override fun getName() = "stub"
    override fun isValid() = true
    override fun getClassProvider() = null
    override fun getBytecodeProvider() = this
    override fun getTransformerProvider() = null
    override fun getClassTracker() = null
    override fun getAuditTrail() = null
    override fun getPlatformAgents() = listOf<String>()
    override fun getPrimaryContainer() = ContainerHandleVirtual(name)
    override fun getResourceAsStream(name: String) = javaClass.classLoader.getResourceAsStream(name)
    override fun getClassNode(name: String) = getClassNode(name, true, 0)
    override fun getClassNode(name: String, runTransformers: Boolean) = getClassNode(name, runTransformers, 0)
    override fun getClassNode(name: String, runTransformers: Boolean, readerFlags: Int) = ClassNode().also { ClassReader(name).accept(it, readerFlags) }
    override fun resolveKey(name: String) = Key(name)
    override fun <T> getProperty(key: IPropertyKey) = properties[key] as T
    override fun setProperty(key: IPropertyKey, value: Any?) { properties[key] = value }
    override fun <T> getProperty(key: IPropertyKey, defaultValue: T) = properties.getOrDefault(key, defaultValue) as T
    override fun getPropertyString(key: IPropertyKey, defaultValue: String?) = properties.getOrDefault(key, defaultValue)?.toString()
}
