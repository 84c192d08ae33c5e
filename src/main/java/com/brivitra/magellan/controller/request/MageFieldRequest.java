/*
 * Holds a module id and a term id; required is documentation only, since no constraint rejects
 * null.
 */
package com.brivitra.magellan.controller.request;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class MageFieldRequest {

    @ApiModelProperty(name = "moduleId", value = "模块id", required = true)
    private Long moduleId;

    @ApiModelProperty(name = "termId", value = "术语id", required = true)
    private Long termId;

}
