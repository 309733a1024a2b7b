/*
 * When invoked, reloads the notices of its receiver, which must be a TopViewModel or the cast
 * throws.
 */
package com.evritro.totsuura.feature.main.ui.top

import kotlin.jvm.internal.FunctionReference

internal class DismissNoticeRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReference(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke() {
        (this.receiver as TopViewModel).noticeRepository.reload()
    }
}
