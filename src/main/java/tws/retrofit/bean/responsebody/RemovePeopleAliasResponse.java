/*
 * Result of removing people aliases: one IdStatusRespose per item, added to BaseRes.
 */
package tws.retrofit.bean.responsebody;

import java.util.List;

import lombok.Getter;

@Getter
public class RemovePeopleAliasResponse extends BaseRes {

    private List<IdStatusRespose> items;

}
