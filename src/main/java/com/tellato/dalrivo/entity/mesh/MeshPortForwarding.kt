/*
 * Describes one port-forwarding rule as strings and offers a nested catalogue of known services
 * keyed by default port. findServiceByDefaultPort scans the fixed SERVICES list and falls back to
 * OTHERS, and each Service renders its label from a string resource.
 */
package com.tellato.dalrivo.entity.mesh

import com.tellato.claro.android.R
import com.tellato.dalrivo.app.MyApplication

import java.io.Serializable

class MeshPortForwarding : Serializable {

    var externalPort: String? = null
    var innerIpAddress: String? = null
    var innerPort: String? = null
    var protocol: String? = null

    /**
     * read service, return service name and defaultPort
     */
    class Service(defaultPort: Int, nameResId: Int) {

        val defaultPort: Int
        val nameResId: Int

        init {
            this.defaultPort = defaultPort
            this.nameResId = nameResId
        }

        /**
         * Looks up the label on every call via MyApplication.instance, so the text is not stored
         * in the object.
         */
        override fun toString(): String {
            return MyApplication.instance.getString(nameResId)
        }

        companion object {

            /**
             * Linear scan returning the first match, so if two entries shared a port the earlier
             * would win; an unlisted port such as 8080 yields OTHERS, and 0 matches OTHERS itself.
             */
            fun findServiceByDefaultPort(defaultPort: Int): Service {
                for (service in SERVICES) {
                    if (service.defaultPort == defaultPort) {
                        return service
                    }
                }
                return OTHERS
            }

            val DNS = Service(53, R.string.master_advance_virtual_servers_service_dns)
            val FTP = Service(21, R.string.master_advance_virtual_servers_service_ftp)
            val HTTP = Service(80, R.string.master_advance_virtual_servers_service_http)
            val NNTP = Service(
                119,
                R.string.master_advance_virtual_servers_service_nntp
            )
            val GOPHER =
                Service(70, R.string.master_advance_virtual_servers_service_gopher)
            val PPTP = Service(1723, R.string.master_advance_virtual_servers_service_pptp)
            val POP3 = Service(110, R.string.master_advance_virtual_servers_service_pop3)
            val SMTP = Service(25, R.string.master_advance_virtual_servers_service_smtp)
            val SOCK = Service(1080, R.string.master_advance_virtual_servers_service_sock)
            val TELNET =
                Service(23, R.string.master_advance_virtual_servers_service_telnet)
            /**
             * Fallback entry with default port 0, placed last in SERVICES.
             */
            val OTHERS =
                Service(0, R.string.master_advance_virtual_servers_service_others)
            val SERVICES: ArrayList<Service>

            /**
             * Runs after the Service properties above are initialized, since companion
             * initializers execute in declaration order.
             */
            init {
                SERVICES = arrayListOf<Service>(
                    DNS,
                    FTP,
                    HTTP,
                    NNTP,
                    GOPHER,
                    PPTP,
                    POP3,
                    SMTP,
                    SOCK,
                    TELNET,
                    OTHERS
                )
            }
        }
    }
}
