/*
 * Epoxy controller that turns a loading, failed or loaded resource into list models for a fortune
 * detail page. A first load shows a full-screen loader, and a first error shows an error item
 * whose action dismisses through the listener. Otherwise it shows one item per product, followed
 * by a profile navigation row. Product and profile clicks are forwarded to the DetailListener
 * given by the host.
 */
package com.evritro.totsuura.feature.fortune.ui.top.detail

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.evritro.totsuura.R
import com.evritro.totsuura.model.common.Resource
import com.evritro.totsuura.model.fortune.FortuneProductDetail
import app.ui.ext.Dismissible
import app.ui.ext.addErrorItem
import app.ui.models.LoadingFullModel
import models.FortuneItemModel_
import models.FortuneNavigationItemModel_

class FortuneTopDetailController(
    private val resources: Resources,
    private val listener: DetailListener,
) : TypedEpoxyController<Resource<FortuneProductViewData>>() {

    companion object {
        private const val PROFILE_ID = "profile"
    }

    init {
        // Models with duplicate IDs are filtered out instead of failing the build, so products
        // sharing an id appear only once.
        setFilterDuplicates(true)
    }

    override fun buildModels(viewData: Resource<FortuneProductViewData>?) {
        if (viewData == null) return

        // Loading is checked before error, so a resource flagged as both shows the loader. A
        // loaded resource whose value is null builds no models at all.
        when {
            viewData.isFirstTimeLoading -> {
                add(LoadingFullModel().setLoadingFull())
            }
            viewData.isFirstTimeError -> {
                val exception = requireNotNull(viewData.exception)
                addErrorItem(exception) {
                    listener.dismiss()
                }
            }
            else -> {
                val product = viewData.value?.let {
                    product -> product
                } ?: return

                product.products.forEach { productDetail ->
                    buildProduct(productDetail)
                }
                buildProfile(product.profile)
            }
        }
    }

    private fun buildProduct(productDetail: FortuneProductDetail) {
        // The local copy makes the name inside apply resolve to the DetailListener rather than to
        // a member of the model.
        val listener = listener
        add(FortuneItemModel_().apply {
            id(productDetail.product.id)
            productDetail(productDetail)
            listener { model, _, _, _ ->
                listener.onProductClicked(model.productDetail())
            }
        })
    }

    private fun buildProfile(profile: FortuneProductViewData.Profile) {
        val listener = listener
        val resources = resources
        add(FortuneNavigationItemModel_().apply {
            id(PROFILE_ID)
            title(resources.getString(R.string.of_profile, profile.title.getString(resources)))
            value(profile.url)
            listener { model, _, _, _ ->
                listener.onProfileClicked(model.value() as String)
            }
        })
    }


    interface DetailListener : Dismissible {
        fun onProductClicked(product: FortuneProductDetail)
        fun onProfileClicked(profileId: String)
    }
}
