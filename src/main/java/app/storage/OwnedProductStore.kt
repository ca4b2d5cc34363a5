/*
 * Persists the owned product id in shared preferences under the ownedProduct key.
 */
package app.storage

import android.content.SharedPreferences

object OwnedProductStore {

    /**
     * Must be assigned before saveOwnedProduct runs, or that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferences: SharedPreferences

    @JvmStatic
    fun saveOwnedProduct(productId: String?){

        if (productId == null) {
            throw IllegalArgumentException("$productId type is not supported")
        }

        val editor  = preferences.edit()
        editor.putString("ownedProduct", productId)
        editor.apply()
    }


}
