/*
 * Registers with Koin the presentation layer of the flights screens: price and duration
 * formatters, mappers that turn domain results into UI models, a query-id watchdog, and the view
 * models for the search form, search results, middle step, booking form and fare families.
 * Resolution runs bottom-up. Each view model definition pulls use cases, mappers and analytics
 * from the container, and the mappers in turn pull the offer price formatter and the background
 * dispatcher. A factory definition yields a new object on every resolution, while a single is
 * created once, on first request, and then shared. Three view model definitions also need values
 * that the caller passes as injection parameters.
 */
package com.lorrerio.v2.flightsv3.presentation.di

import com.lorrerio.autocomplete.AutocompleteApi
import com.lorrerio.userzone.access.api.AccessAPI
import com.lorrerio.v2.dagger.app.services.ServicesComponent
import com.lorrerio.v2.flightsv3.presentation.bookingform.ModernBookingFormViewModel
import com.lorrerio.v2.di.dispatcherQualifier
import com.lorrerio.v2.flightsv3.domain.bookingform.usecases.GetBookingFormURLUseCase
import com.lorrerio.v2.flightsv3.domain.flightsearchform.usecases.GetFlightSearchCriteriaUseCase
import com.lorrerio.v2.flightsv3.domain.flightsearchform.usecases.SetFlightSearchCriteriaUseCase
import com.lorrerio.v2.flightsv3.domain.flightsearchform.usecases.validation.ValidateFlightSearchCriteriaUseCase
import com.lorrerio.v2.flightsv3.domain.flightsearchform.usecases.validation.ValidatePassengersUseCase
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.usecases.GetFiltersNotificationsUseCase
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.usecases.GetFlightsPageUseCase
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.usecases.SetFiltersNotificationsUseCase
import com.lorrerio.v2.flightsv3.domain.middlestep.usecases.FetchMiddleStepUseCase
import com.lorrerio.v2.flightsv3.domain.middlestep.usecases.IsFareFamiliesEnabledUseCase
import com.lorrerio.v2.flightsv3.presentation.common.mappers.DomainFlightSearchCriteriaToUIModelMapper
import com.lorrerio.v2.flightsv3.presentation.farefamilies.FareFamiliesViewModel
import com.lorrerio.v2.flightsv3.presentation.middlestep.MiddleStepViewModel
import com.lorrerio.v2.flightsv3.presentation.middlestep.mappers.DomainToMiddleStepMapper
import com.lorrerio.v2.flightsv3.presentation.searchform.FlightSearchFormViewModel
import com.lorrerio.v2.flightsv3.presentation.searchresults.FlightSearchResultsViewModel
import com.lorrerio.v2.flightsv3.presentation.searchresults.formatters.DurationFormatter
import com.lorrerio.v2.flightsv3.presentation.searchresults.formatters.OfferPriceFormatter
import com.lorrerio.v2.flightsv3.presentation.searchresults.formatters.createOfferPriceFormatter
import com.lorrerio.v2.flightsv3.presentation.searchresults.mappers.DomainToFiltersMapper
import com.lorrerio.v2.flightsv3.presentation.searchresults.mappers.DomainToPageMapper
import com.lorrerio.v2.flightsv3.presentation.searchresults.mappers.DomainToToolbarMapper
import com.lorrerio.v2.flightsv3.presentation.searchresults.mappers.SortingTypeToDomainMapper
import com.lorrerio.v2.flightsv3.presentation.searchresults.paging.PagingConfig
import com.lorrerio.v2.flightsv3.presentation.searchresults.ui.resultsoutdated.watchdog.QueryIdWatchdogWithLifecycleObserver
import com.lorrerio.v2.localisation.priceformats.configuration.infrastructure.FormattingConfigurationProvider
import com.lorrerio.v2.localisation.priceformats.formatter.services.PriceFormattingService
import com.lorrerio.v2.mvi.ViewModelLogger
import com.lorrerio.v2.services.analytic.flights.FlightsAnalytics
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.dsl.module

/**
 * Each lambda runs only when its type is requested, so the get() calls inside it are resolved
 * lazily, and a missing definition only shows up at that moment.
 */
val flightsV3PresentationModule = module {
    /*
        Formatters
     */

    factory {
        // This is a factory, so every mapper that asks for an OfferPriceFormatter gets a fresh one
        // built from these two resolved services.
        val priceFormattingService: PriceFormattingService = get()
        val formattingConfigurationProvider: FormattingConfigurationProvider = get()

        createOfferPriceFormatter(
            priceFormattingService = priceFormattingService,
            formattingConfigurationProvider = formattingConfigurationProvider
        )
    }

    // This shared single is resolved only by the toolbar mapper below; the page and middle-step
    // mappers construct their own DurationFormatter.
    single { DurationFormatter() }

    /*
        Mappers
     */

    factory {
        // This is the dispatcher bound under dispatcherQualifier(), and the mapper receives it as
        // its background dispatcher.
        val coroutineDispatcher: CoroutineDispatcher = get(dispatcherQualifier())
        val offerPriceFormatter: OfferPriceFormatter = get()
        // ofPattern captures the default locale when this factory runs, so month and weekday names
        // follow it; under an English locale, Tuesday the 5th of March prints as 05 Mar (Tue).
        val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM (EEE)")
        // This is a new instance, not the DurationFormatter single registered above.
        val durationFormatter: DurationFormatter = DurationFormatter()
        // This is a zero-padded 24-hour clock, so 2:05 pm prints as 14:05.
        val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

        DomainToPageMapper(
            backgroundDispatcher = coroutineDispatcher,
            priceFormatter = offerPriceFormatter,
            dateFormatter = dateFormatter,
            timeFormatter = timeFormatter,
            durationFormatter = durationFormatter
        )
    }

    factory {
        // Unlike the page mapper, this one takes the shared DurationFormatter single from the
        // container.
        val coroutineDispatcher: CoroutineDispatcher = get(dispatcherQualifier())
        val offerPriceFormatter: OfferPriceFormatter = get()
        val durationFormatter: DurationFormatter = get()

        DomainToToolbarMapper(
            backgroundDispatcher = coroutineDispatcher,
            priceFormatter = offerPriceFormatter,
            durationFormatter = durationFormatter
        )
    }

    factory {
        SortingTypeToDomainMapper()
    }

    // Because this is a single, the search form and search results view models both receive the
    // same mapper instance.
    single { DomainFlightSearchCriteriaToUIModelMapper() }

    factory {
        val coroutineDispatcher: CoroutineDispatcher = get(dispatcherQualifier())
        val offerPriceFormatter: OfferPriceFormatter = get()
        // The setup is the same as the page mapper's, except that this date pattern drops the
        // weekday, so an English locale gives 05 Mar.
        val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM")
        val durationFormatter: DurationFormatter = DurationFormatter()
        val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

        // The arguments are positional. dateFormatter and timeFormatter share the
        // DateTimeFormatter type, so swapping them would still compile and would print dates where
        // times belong.
        DomainToMiddleStepMapper(
            coroutineDispatcher,
            offerPriceFormatter,
            dateFormatter,
            timeFormatter,
            durationFormatter
        )
    }

    factory {
        val offerPriceFormatter: OfferPriceFormatter = get()
        val coroutineDispatcher: CoroutineDispatcher = get(dispatcherQualifier())
        // The arguments are positional, with the price formatter first and the dispatcher last,
        // which is the reverse of the order the other mappers put the dispatcher in.
        DomainToFiltersMapper(offerPriceFormatter,coroutineDispatcher)
    }

    /*
        Utils
     */

    factory { QueryIdWatchdogWithLifecycleObserver() }

    /*
        View Models
     */

    factory {
        // Passengers and the whole criteria are validated through two separate use cases, and
        // domain criteria reach the UI through the shared single mapper.
        val setFlightSearchCriteriaUseCase: SetFlightSearchCriteriaUseCase = get()
        val getFlightSearchCriteriaUseCase: GetFlightSearchCriteriaUseCase = get()
        val validatePassengersUseCase: ValidatePassengersUseCase = get()
        val validateFlightSearchCriteriaUseCase: ValidateFlightSearchCriteriaUseCase = get()
        val autocompleteApi: AutocompleteApi = get()
        val domainFlightSearchCriteriaToUIModelMapper: DomainFlightSearchCriteriaToUIModelMapper = get()
        val flightsAnalytics: FlightsAnalytics = get()

        FlightSearchFormViewModel(
            setFlightSearchCriteriaUseCase = setFlightSearchCriteriaUseCase,
            getFlightSearchCriteriaUseCase = getFlightSearchCriteriaUseCase,
            validateFlightSearchCriteriaUseCase = validateFlightSearchCriteriaUseCase,
            validatePassengers = validatePassengersUseCase,
            autocompleteApi = autocompleteApi,
            mapper = domainFlightSearchCriteriaToUIModelMapper,
            flightsAnalytics = flightsAnalytics
        )
    }

    factory {
        // PagingConfig is built here with its defaults rather than taken from the container, so
        // each results view model holds its own paging settings.
        val pagingConfig = PagingConfig()
        val getFlightsPageUseCase: GetFlightsPageUseCase = get()
        val validatePassengersUseCase: ValidatePassengersUseCase = get()
        val validateFlightSearchCriteriaUseCase: ValidateFlightSearchCriteriaUseCase = get()
        // The watchdog is a factory definition, so each results view model owns a separate
        // watchdog instance.
        val queryIdWatchdogWithLifecycleObserver: QueryIdWatchdogWithLifecycleObserver = get()
        val setFlightSearchCriteriaUseCase: SetFlightSearchCriteriaUseCase = get()
        val getFlightSearchCriteriaUseCase: GetFlightSearchCriteriaUseCase = get()
        val autocompleteApi: AutocompleteApi = get()
        // Both the page and toolbar mappers are factories, so each results view model gets its own
        // pair, and each mapper holds a fresh OfferPriceFormatter.
        val domainToPageMapper: DomainToPageMapper = get()
        val domainToToolbarMapper: DomainToToolbarMapper = get()
        val domainFlightSearchCriteriaToUIModelMapper: DomainFlightSearchCriteriaToUIModelMapper = get()
        val sortingTypeToDomainMapper: SortingTypeToDomainMapper = get()
        val flightsAnalytics: FlightsAnalytics = get()
        val setFiltersNotificationsUseCase: SetFiltersNotificationsUseCase = get()
        val getFiltersNotificationsUseCase: GetFiltersNotificationsUseCase = get()
        val filtersMapper: DomainToFiltersMapper = get()
        val viewModelLogger: ViewModelLogger = get()

        // formattingConfigurations is resolved inline with get(), with its type taken from the
        // constructor parameter. Some local names differ from the parameter names: filtersMapper
        // goes to domainToFiltersMapper, and the plural notifications use cases go to
        // singular-named parameters.
        FlightSearchResultsViewModel(
            queryIdWatchdogWithLifecycleObserver = queryIdWatchdogWithLifecycleObserver,
            setFlightSearchCriteriaUseCase = setFlightSearchCriteriaUseCase,
            getFlightSearchCriteriaUseCase = getFlightSearchCriteriaUseCase,
            pagingConfig = pagingConfig,
            getFlightsPageUseCase = getFlightsPageUseCase,
            validatePassengersUseCase = validatePassengersUseCase,
            validateFlightSearchCriteriaUseCase = validateFlightSearchCriteriaUseCase,
            autocompleteApi = autocompleteApi,
            domainToPageMapper = domainToPageMapper,
            domainToToolbarMapper = domainToToolbarMapper,
            searchCriteriaMapper = domainFlightSearchCriteriaToUIModelMapper,
            domainToFiltersMapper = filtersMapper,
            sortingTypeToDomainMapper = sortingTypeToDomainMapper,
            flightsAnalytics = flightsAnalytics,
            viewModelLogger = viewModelLogger,
            formattingConfigurations = get(),
            setFiltersNotificationUseCase = setFiltersNotificationsUseCase,
            getFiltersNotificationUseCase = getFiltersNotificationsUseCase
        )
    }

    // The three ids are destructured by position from the parameters passed at injection, in the
    // order the middle-step route passes them; a one-way trip has no arrival offer.
    factory { (flightBlockId: String, departureOfferId: String, arrivalOfferId: String?) ->
        val fetchMiddleStepUseCase: FetchMiddleStepUseCase = get()
        // Only the three ids come from the caller; every dependency below is resolved from the
        // container each time the view model is built.
        val domainToMiddleStepMapper: DomainToMiddleStepMapper = get()
        val analytics: FlightsAnalytics = get()
        val logger: ViewModelLogger = get()
        val getBookingFormURLUseCase: GetBookingFormURLUseCase = get()
        val isFareFamiliesEnabledUseCase: IsFareFamiliesEnabledUseCase = get()

        // Because these are named arguments, the order can differ from the destructuring order:
        // flightBlockId is the first injection parameter but is passed third here.
        MiddleStepViewModel(
            departureOfferId = departureOfferId,
            arrivalOfferId = arrivalOfferId,
            flightBlockId = flightBlockId,
            fetchMiddleStepUseCase = fetchMiddleStepUseCase,
            getBookingUrlUseCase = getBookingFormURLUseCase,
            isFareFamiliesEnabledUseCase = isFareFamiliesEnabledUseCase,
            mapper = domainToMiddleStepMapper,
            flightsAnalytics = analytics,
            viewModelLogger = logger
        )
    }

    // The booking form's URL and display mode, by position, as its route passes them.
    factory { (bookingFormUrl: String, webViewDisplayMode: Boolean) ->
        ModernBookingFormViewModel(
            bookingFormUrl = bookingFormUrl,
            webViewDisplayMode = webViewDisplayMode,
            analytics = get(),
            accessApi = get(),
            backgroundDispatcher = get(dispatcherQualifier()),
            installationIdProvider = get(),
            viewModelLogger = get(),
        )
    }

    // This bridges the AccessAPI from the ServicesComponent graph into Koin. As a single it is
    // read once, on first request, typically when a booking form view model is first built, so
    // ServicesComponent.get() must be usable by then, and that first result is kept and reused
    // afterwards.
    single<AccessAPI> { ServicesComponent.get().uiContext().services.userZone.accessApi }

    // region FF
    factory { (flightBlockId: String) ->
        val logger = get<ViewModelLogger>()
        // Only the id comes from the caller; the logger is the one the container provides.
        FareFamiliesViewModel(
            flightBlockId = flightBlockId,
            viewModelLogger = logger
        )
    }
    // endregion
}
