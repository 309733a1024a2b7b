/*
 * Koin module that registers the two purchase view models, each built by its own factory object
 * instead of an inline lambda.
 */
package app.contacts.di

import app.purchase.PurchaseInappViewModel
import app.purchase.PurchaseSubsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal object ContactsModule {
    val contactsModule = module {

        viewModel<PurchaseInappViewModel>(definition = ContactsViewModelFactory)

        viewModel<PurchaseSubsViewModel>(definition = ContactsDetailViewModelFactory)
    }
}
