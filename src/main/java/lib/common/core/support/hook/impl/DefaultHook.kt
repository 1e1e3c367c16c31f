package lib.common.core.support.hook.impl

/** The hook the application registers at start; it carries no behaviour of its own. */
class DefaultHook
