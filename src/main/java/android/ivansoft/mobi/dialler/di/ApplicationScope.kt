/*
 * Dagger scope marking one-instance-per-ApplicationComponent bindings.
 */
package android.ivansoft.mobi.dialler.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
