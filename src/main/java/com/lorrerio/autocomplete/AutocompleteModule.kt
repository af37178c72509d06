package com.lorrerio.autocomplete

import org.koin.dsl.module

val autocompleteModule = module {
    single<AutocompleteApi> { RemoteAutocompleteApi(get(), getProperty("autocomplete_url")) }
}
