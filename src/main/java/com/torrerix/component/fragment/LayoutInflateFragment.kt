/*
 * Shows a bound layout whose root is meant to receive views that JsonInflateUtil builds at
 * runtime.
 */
package com.torrerix.component.fragment

import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.databinding.FragmentLayoutInflateBinding
import com.torrerix.component.util.JsonInflateUtil

class LayoutInflateFragment : BaseFragment<FragmentLayoutInflateBinding>() {

    private val TAG:String = LayoutInflateFragment::class.java.simpleName

    override fun onViewInflate() {

    }

    private fun requestViewData(){
        // Reads binding, so this works only once the view exists.
        val layoutView:View? = JsonInflateUtil.inflate("",requireContext())
        binding.root.addView(layoutView)
    }

    override fun createViewBinding(): FragmentLayoutInflateBinding {
        // Inflates with no parent.
        return FragmentLayoutInflateBinding.inflate(LayoutInflater.from(context))
    }
}
