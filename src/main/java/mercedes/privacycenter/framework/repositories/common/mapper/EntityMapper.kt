package mercedes.privacycenter.framework.repositories.common.mapper

/** Maps an API model to an entity of the app. */
interface EntityMapper<Entity, Model> {
    fun mapFromModel(model: Model): Entity
}
