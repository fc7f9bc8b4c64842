/*
 * Holds the alias entries parsed from an alias lookup reply; the reply's success flag has no field
 * here, so it is not kept.
 */
package tws.retrofit.bean.responsebody;

import java.util.List;

import tws.iflytek.headset.telephone.appellation.entity.AppellationEntity;

//{
//  "items": [
//    {
//      "alias": "Aaa",
//      "phoneNumber": "AaaAaaAaa"
//    }
//  ],
//  "success": true
//}
public class GetPeopleAliasResponse {
    public List<AppellationEntity> items;

    public List<AppellationEntity> getItems() {
        return this.items;
    }
}
