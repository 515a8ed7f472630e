@file:JvmName("FirebaseTokenProviderImplKt")

package android.ivansoft.mobi.dialler.provider

/**
 * Top-level constant, so every file in this package shares this tag.
 */
const val TAG = "FirebaseTokenProviderImpl"
