package com.lorrerio.v2.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.lorrerio.v2.dagger.BaseActivityComponent
import com.lorrerio.v2.presentation.shared.components.BaseScreen

/**
 * An activity showing one MVP screen: inflates the binding [B], gets the screen [S] from its
 * component [C], binds the layout [L] taken from the binding and starts the screen.
 */
abstract class ViewBindingScreenActivity<B : ViewBinding, S : BaseScreen<*, L>, L, C : BaseActivityComponent> : BaseActivity() {
    lateinit var binding: B
        private set
    private lateinit var screen: S

    abstract fun createBinding(layoutInflater: LayoutInflater): B
    abstract fun createLayout(): L
    abstract fun createScreen(component: C): S

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding(layoutInflater)
        setContentView(binding.root)
        @Suppress("UNCHECKED_CAST")
        screen = createScreen(component as C)
        screen.bindLayout(createLayout())
        screen.start()
    }

    override fun onDestroy() {
        if (::screen.isInitialized) screen.dispose()
        super.onDestroy()
    }
}
