/*
 * Turns upgrade info into firmware info by copying the last and current firmware versions, with
 * the upgrade description as release notes. A null input gives null.
 */
package app.mesh.api2

import com.tellato.dalrivo.entity.mesh.MeshFirmwareInfo
import com.tellato.dalrivo.entity.v1.MeshUpgradeInfo

object UpgradeInfoToFirmwareMapper: (MeshUpgradeInfo?) -> MeshFirmwareInfo?{
  override fun invoke(apiList: MeshUpgradeInfo?): MeshFirmwareInfo? {
return apiList?.let { upgradeInfo->
       MeshFirmwareInfo().apply {
          lastFirmwareVersion = upgradeInfo.last_fireware_version
          currentFirmwareVersion = upgradeInfo.current_fireware_version
          releaseNotes = upgradeInfo.up_desc
        } }

  }}
