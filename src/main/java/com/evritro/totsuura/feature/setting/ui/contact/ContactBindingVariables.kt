package com.evritro.totsuura.feature.setting.ui.contact

import app.binding2.ContactBindingBase
import app.binding2.ContactDetailBindingBase
import app.binding2.ContactFormBindingBase
import feature.setting.contact.SettingContactCompletedViewModel
import feature.setting.contact.SettingContactEditViewModel
import feature.setting.contact.SettingContactSendViewModel

// The contact layouts' `vm` variable, as the fragments set it; the generated bindings hold it as
// viewModel.

internal var ContactFormBindingBase.vm: SettingContactEditViewModel?
    get() = viewModel
    set(value) = setViewModel(value)

internal var ContactDetailBindingBase.vm: SettingContactSendViewModel?
    get() = viewModel
    set(value) = setViewModel(value)

internal var ContactBindingBase.vm: SettingContactCompletedViewModel?
    get() = viewModel
    set(value) = setViewModel(value)
