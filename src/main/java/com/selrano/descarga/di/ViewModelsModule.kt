/*
 * Builds the Koin module whose definitions ViewModelsModuleViewModelsModuleClosure declares.
 */
package com.selrano.descarga.di

import org.koin.core.module.Module
import org.koin.dsl.module

val viewModelsModule: Module = module(moduleDeclaration = ViewModelsModuleViewModelsModuleClosure)
