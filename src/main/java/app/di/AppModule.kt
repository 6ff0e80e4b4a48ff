/*
 * A Koin module registers FileViewModel and LocalizedToast as view models, each built with its
 * no-argument constructor.
 */
package app.di

import app.feature.FileViewModel
import app.feature.LocalizedToast
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val appModule: Module = module {
    viewModel { FileViewModel() }
    viewModel { LocalizedToast() }
}
