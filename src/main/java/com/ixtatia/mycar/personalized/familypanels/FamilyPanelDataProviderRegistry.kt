package com.ixtatia.mycar.personalized.familypanels

/**
 * The family panel providers in use, in the order they were registered; one per provider id.
 */
class FamilyPanelDataProviderRegistry {

    private val providers = LinkedHashMap<FamilyPanelProvider, FamilyPanelDataProvider>()

    fun registerDataProvider(provider: FamilyPanelDataProvider) {
        providers[provider.getId()] = provider
    }

    fun getAll(): List<FamilyPanelDataProvider> = providers.values.toList()

    fun getDataProviderById(id: FamilyPanelProvider): FamilyPanelDataProvider? = providers[id]
}
