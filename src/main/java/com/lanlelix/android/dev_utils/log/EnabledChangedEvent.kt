package com.lanlelix.android.dev_utils.log

/**
 * Posted on the EventBus whenever LogManager.isEnabled is assigned.
 */
class EnabledChangedEvent(val enabled: Boolean)
