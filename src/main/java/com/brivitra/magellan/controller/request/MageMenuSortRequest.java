package com.brivitra.magellan.controller.request;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * The list must be present and each of its entries valid; an empty list passes.
 */
@Data
public class MageMenuSortRequest {

    @Valid
    @NotNull(message = "menuEditSortRequests未传入")
    @ApiModelProperty(name = "menuEditSortRequests", value = "排序信息列表", required = true)
    private List<MageMenuEditSortRequest> mageMenuEditSortRequests;

}
