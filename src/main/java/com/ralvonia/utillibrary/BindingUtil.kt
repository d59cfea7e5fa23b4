/*
 * Creates an Activity's ViewBinding by reflection. findViewBinding reads the first generic type
 * argument of the activity's direct superclass. createViewBinding calls that class's static
 * inflate(LayoutInflater). createBinding joins the two using the activity's own inflater.
 */
package com.ralvonia.utillibrary

import android.view.LayoutInflater
import androidx.annotation.NonNull
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

class BindingUtil {


    companion object {
        /**
         * 创建ViewBinding
         */
        private fun <Binding> createViewBinding(
            viewBindingClass: Class<out ViewBinding>?,
            layoutInflater: LayoutInflater
        ): Binding? {
            // A null class makes the !! throw, which the catch turns into a null result, as it
            // does for a missing inflate method or a failed invoke.
            return try {
                val inflateMethod: Method = viewBindingClass!!.getMethod(
                    "inflate", LayoutInflater::class.java
                )
                // inflate is static, so the receiver passed to invoke is ignored. The result is
                // cast unchecked to the caller's Binding type.
                inflateMethod.invoke(viewBindingClass, layoutInflater)
                        as ViewBinding as Binding
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * 查找ViewBinding
         */
        private fun findViewBinding(target: Any): Class<out ViewBinding>? {
            val genericSuperclass = target.javaClass.genericSuperclass ?: return null
            // The activity's direct superclass must be parameterized, for example MyActivity :
            // BaseActivity<ActivityMainBinding>(). Otherwise this cast throws, and nothing here
            // catches it.
            val actualTypeArguments = (genericSuperclass as ParameterizedType).actualTypeArguments
            return if (actualTypeArguments.isEmpty()) {
                null
            } else actualTypeArguments[0] as Class<out ViewBinding>
        }

        /**
         * 创建 AppCompatActivity 的 ViewBinding
         */
        fun <Binding> createBinding(@NonNull appCompatActivity: AppCompatActivity): Binding? {
            val layoutInflater = appCompatActivity.layoutInflater
            return createViewBinding(findViewBinding(appCompatActivity), layoutInflater)
        }

    }
}
