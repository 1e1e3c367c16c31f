package lib.runtime.hook.registry.api.plugin

import lib.common.core.support.hook.impl.DefaultHook

/** Keeps the hooks registered at start. */
object HookRegistry {

    private val registered = mutableListOf<DefaultHook>()

    fun register(hook: DefaultHook) {
        registered.add(hook)
    }
}
