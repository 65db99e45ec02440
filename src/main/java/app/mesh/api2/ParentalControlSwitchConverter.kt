/*
 * Keeps only the enable flag. It never returns null: a null input gives a switch whose enable is
 * null.
 */
package app.mesh.api2

import com.tellato.dalrivo.entity.mesh.ParentalControlSwitch

object ParentalControlSwitchConverter : Function1<com.tellato.dalrivo.entity.v1.MeshParentalControlList?, ParentalControlSwitch> {
    override fun invoke(p1: com.tellato.dalrivo.entity.v1.MeshParentalControlList?): ParentalControlSwitch {
        val result = ParentalControlSwitch()
        result.enable = p1?.enable
        return result
    }
}
