/*
 * Fetches the feature attributes for a category and type pair by passing the request to
 * PropertiesV1Api.getCategoryAttributes; the request is a plain holder whose getters let the API
 * implementation read both ids.
 */
package sd.aqar.domain.properties;

import rx.Observable;

import sd.aqar.domain.properties.models.PropertyFeatures;

public class CategoryAttributes
{
    private PropertiesV1Api api;

    public CategoryAttributes(PropertiesV1Api api)
    {
        this.api = api;
    }

    public Observable<PropertyFeatures> fetchAttributes(CategoryAttributesRequest request)
    {
        return api.getCategoryAttributes(request);
    }

    public static class CategoryAttributesRequest
    {
        /**
         * Both ids are boxed Integers and may be null; nothing here checks them.
         */
        private Integer categoryId;

        private Integer typeId;

        public CategoryAttributesRequest(Integer categoryId, Integer typeId)
        {
            this.categoryId = categoryId;
            this.typeId = typeId;
        }

        public Integer getCategoryId()
        {
            return categoryId;
        }

        public Integer getTypeId()
        {
            return typeId;
        }
    }
}
