package com.brivitra.magellan.controller.request;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * Only the list itself must be present; its elements are not validated unless the caller cascades
 * validation, and an empty list passes.
 */
@Data
public class MageMenuSortRequest {

    @NotNull(message = "menuEditSortRequests未传入")
    @ApiModelProperty(name = "menuEditSortRequests", value = "排序信息列表", required = true)
    private List<MageMenuEditSortRequest> mageMenuEditSortRequests;

}
