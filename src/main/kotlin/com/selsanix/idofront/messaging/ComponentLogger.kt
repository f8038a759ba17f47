package com.selsanix.idofront.messaging

import co.touchlab.kermit.Logger
import co.touchlab.kermit.LoggerConfig

/** A plug-in component's logger. */
class ComponentLogger(config: LoggerConfig, tag: String) : Logger(config, tag)
