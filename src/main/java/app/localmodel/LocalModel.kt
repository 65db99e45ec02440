/*
 * Persists the logged-in user, remembered logins, home router id, verification-code timestamp and
 * first-boot flag in one Preferences DataStore named "user". Each value has a private key, a Flow
 * that maps the store's data to that value, and a suspend setter that edits the same key. Readers
 * collect the flows, and getUser takes one snapshot with first(). The store is bound to the
 * application instance when this object is first touched, so that instance must exist by then.
 */
package app.localmodel

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.tellato.dalrivo.app.MyApplication
import com.tellato.dalrivo.entity.RememberUser
import com.tellato.dalrivo.entity.User
import app.util.GsonHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import util.decryptString
import util.encryptString

object LocalModel {
    val userStoreDelegate = preferencesDataStore(name = "user")
    val Context.userStore: DataStore<Preferences> by userStoreDelegate

    /**
     * The !! throws if MyApplication.instance is still null when LocalModel is first accessed.
     */
    val dataStore = MyApplication.instance!!.userStore

    private val appConfigsKey = stringPreferencesKey("appConfigs")
    /**
     * Absent keys read as "", so callers cannot tell an unset value from an empty one.
     */
    val appConfigsFlow = dataStore.data.map { preferences ->
        preferences[appConfigsKey] ?: ""
    }

    private val loginUserKey = stringPreferencesKey("loginUser")
    val loginUserFlow = dataStore.data.map { preferences ->
        preferences[loginUserKey] ?: ""
    }

    private val lastLoginUserNameKey = stringPreferencesKey("lastLoginUserName")
    val lastLoginUserNameFlow = dataStore.data.map { preferences ->
        preferences[lastLoginUserNameKey] ?: ""
    }

    private val homeRouterIdKey = stringPreferencesKey("homeRouterId")
    /**
     * Unlike the string flows above, this emits null when unset.
     */
    val homeRouterIdFlow = dataStore.data.map { preferences ->
        preferences[homeRouterIdKey]
    }

    private val lastVerificationTimeKey = longPreferencesKey("lastGetVerificationCodeTime")
    val lastVerificationTimeFlow = dataStore.data.map { preferences ->
        preferences[lastVerificationTimeKey]
    }

    private val firstBootKey = booleanPreferencesKey("firstBoot")
    /**
     * Defaults to true, so a fresh install reads true until setFirstBoot(false) is stored.
     */
    val firstBootFlow = dataStore.data.map { preferences ->
        preferences[firstBootKey] ?: true
    }

    // Remembered users are stored as encrypted JSON
    private val rememberLocalUserKey = stringPreferencesKey("rememberLocalUser")
    /**
     * The flow emits null when the key is missing or when decryptString returns null.
     */
    val rememberLocalUserFlow = dataStore.data.map { preferences ->
        preferences[rememberLocalUserKey]?.decryptString()
            ?.let { GsonHolder.fromJson(it, RememberUser::class.java) }
    }

    private val rememberRemoteUserKey = stringPreferencesKey("rememberRemoteUser")
    val rememberRemoteUserFlow = dataStore.data.map { preferences ->
        preferences[rememberRemoteUserKey]?.decryptString()
            ?.let { GsonHolder.fromJson(it, RememberUser::class.java) }
    }

    suspend fun getUser(): User? {
        val userJson = loginUserFlow.first()
        // When no user was ever saved, the flow yields "" and that empty string is what gets
        // parsed.
        return GsonHolder.fromJson(userJson, User::class.java)
    }

    suspend fun setFirstBoot(firstBoot: Boolean) {
        dataStore.edit { preferences ->
            preferences[firstBootKey] = firstBoot
        }
    }

    suspend fun setHomeRouterId(homeRouterId: String?) {
        // Passing null removes the key, so homeRouterIdFlow emits null again.
        dataStore.edit { preferences ->
            if (homeRouterId == null) preferences.remove(homeRouterIdKey)
            else preferences[homeRouterIdKey] = homeRouterId
        }
    }

    suspend fun setLastGetVerificationCodeTime(time: Long?) {
        dataStore.edit { preferences ->
            if (time == null) {
                preferences.remove(lastVerificationTimeKey)
            } else {
                preferences[lastVerificationTimeKey] = time
            }
        }
    }

    suspend fun setLastLoginUserName(userName: String?) {
        // Null is stored as "", which readers of lastLoginUserNameFlow see the same as never set.
        dataStore.edit { preferences ->
            preferences[lastLoginUserNameKey] = userName ?: ""
        }
    }

    suspend fun setRememberLocalUser(user: RememberUser?) {
        dataStore.edit { preferences ->
            if (user == null) {
                preferences.remove(rememberLocalUserKey)
            } else {
                // If toJson returns null, the key holds "" rather than being removed.
                preferences[rememberLocalUserKey] = GsonHolder.toJson(user)?.encryptString() ?: ""
            }
        }
    }

    suspend fun setRememberRemoteUser(user: RememberUser?) {
        dataStore.edit { preferences ->
            if (user == null) {
                preferences.remove(rememberRemoteUserKey)
            } else {
                preferences[rememberRemoteUserKey] = GsonHolder.toJson(user)?.encryptString() ?: ""
            }
        }
    }

    suspend fun setUser(user: User?) {
        // A null user is stored as toJson's result for null, or "" if that is null; the key is
        // never removed.
        dataStore.edit { preferences ->
            preferences[loginUserKey] = GsonHolder.toJson(user) ?: ""
        }
    }
}
