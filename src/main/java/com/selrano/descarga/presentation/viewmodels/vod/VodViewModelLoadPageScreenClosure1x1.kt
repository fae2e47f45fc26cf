package com.selrano.descarga.presentation.viewmodels.vod

import com.selrano.descarga.domain.dtos.uipage.PageDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.vod.states.HomeContract
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for page screen responses; a null endCursor marks the first request rather than a
 * paginated one.
 */
class VodViewModelLoadPageScreenClosure1x1(
    private val viewModel: VodViewModel,
    private val endCursor: String?
) : FlowCollector<Resource<PageDto>> {
    // Maneja la respuesta de data de la pantalla
    override suspend fun emit(value: Resource<PageDto>) {
        /*
            Define el tipo de respuesta que recibe derivado del UseCase.
        */
        when (value) {
            is Resource.Loading ->
                /*
                    Define que el estado sigue siendo loading, con la data
                    inicial que traiga la respuesta, si la hay
                 */
                viewModel.setState(
                    HomeContract.VerticalPageScreenState.LoadingUIPageData(
                        data = value.data
                    )
                )

            is Resource.Empty ->
                viewModel.setState(HomeContract.VerticalPageScreenState.Idle)
            is Resource.Success -> {
                /*
                    Si la respuesta no indica si hay otra página, se asume que sí
                 */
                val hasNext = value.data.modules?.pageInfo?.hasNextPage ?: true
                // A missing pageInfo counts as another page being available, so paging keeps going
                // until the server says false.
                viewModel.hasNextPage = hasNext
                /*
                    Por medio de esta condición define si es la data viene del paginate o porque
                    es el primer request de la pantalla
                 */
                val resetBackPressHistory = if (endCursor == null) {
                    // First load of the screen, so the back-press history starts over.
                    true
                } else {
                    // Paginated loads keep the existing back-press history.
                    false
                }
                //Configura el estado del view model con
                //La data de respuesta y el resetBackPresshistory
                viewModel.setState(
                    HomeContract.VerticalPageScreenState.SuccessUIPageData(
                        data = value.data,
                        isFirstPage = resetBackPressHistory
                    )
                )
            }
            is Resource.Error -> {
                /*
                    Efecto UI cuando ocurre un error al cargar la página
                */
                viewModel.setEffect {
                    // Errors only raise a UI effect; the state is left as it was, so data already
                    // shown stays visible.
                    HomeContract.Effect.LoadMainUIPageCarouselError(message = value.exception.message)
                }
            }
        }
    }

}
