/*
 * Carries one appended log record that LogManager posts on EventBus.
 */
package com.lanlelix.android.dev_utils.log

class LogEvent(val logInfo: LogInfo2)
