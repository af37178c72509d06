package com.lorrerio.v2.sherpamap

import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The travel-restrictions map page; its address is the app setting `sherpa_map_url`. */
class SherpaMapViewModel(val mapUrl: String) : ViewModel()

val sherpaMapModule = module {
    viewModel { SherpaMapViewModel(getProperty("sherpa_map_url")) }
}
