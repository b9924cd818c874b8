/*
 * Builds one Dagger component for the whole application on first use and hands it out from any
 * Context through the companion, so activities can inject themselves and reach the singleton
 * VenueRepository.
 */
package prilatia.net.optixapp

import android.app.Application
import android.content.Context

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

import prilatia.net.optixapp.bookings.activity.ResourceDetailsActivity
import prilatia.net.optixapp.venue.VenueRepository

class PrilatiaApplication : Application() {

    /**
     * Lazy, so the component is created once, on first access, with this application bound for any
     * binding that needs it.
     */
    val appComponent: AppComponent by lazy { DaggerAppComponent.factory().create(this) }

    companion object {
        @JvmStatic
        fun appComponent(context: Context): AppComponent =
            (context.applicationContext as PrilatiaApplication).appComponent
    }
}

@Singleton
@Component
interface AppComponent {
    fun inject(activity: ResourceDetailsActivity)

    fun venueRepository(): VenueRepository

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance app: PrilatiaApplication): AppComponent
    }
}
