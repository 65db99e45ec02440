/*
 * Wraps one RouterUpgradeReport in a single read-only field, nothing else.
 */
package com.tellato.dalrivo.entity.event

import com.tellato.dalrivo.entity.mqttServer.RouterUpgradeReport

class OnRouterUpgradeSucceed(val routerUpgradeReport: RouterUpgradeReport)
