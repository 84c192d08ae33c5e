/*
 * Serves the HTTP endpoints under /interface that list, add, edit and delete interface records,
 * and that fetch interfaces with their fields for a given role and component. Each handler copies
 * same-named, type-compatible properties from the request onto a service command with Spring
 * BeanUtils, calls MageInterfaceService, and wraps the outcome in ResponseUtils.success. Nested
 * field lists are converted by the private static helpers and set after the copy, replacing
 * whatever the copy left in those properties. The injected service is the only state the handlers
 * share.
 */
package com.brivitra.magellan.controller;

import com.brivitra.magellan.annotation.MageNoViewRange;
import com.brivitra.magellan.controller.request.MageFieldRequest;
import com.brivitra.magellan.controller.request.MageInterfaceAddRequest;
import com.brivitra.magellan.controller.request.MageInterfaceEditRequest;
import com.brivitra.magellan.controller.request.MageInterfaceListRequest;
import com.brivitra.magellan.controller.response.MageFieldListResponse;
import com.brivitra.magellan.controller.response.MageFieldResponse;
import com.brivitra.magellan.controller.response.MageInterfaceListResponse;
import com.brivitra.magellan.controller.response.MageInterfaceResponse;
import com.brivitra.magellan.service.MageInterfaceService;
import com.brivitra.magellan.service.command.MageFieldCommand;
import com.brivitra.magellan.service.command.MageInterfaceAddCommand;
import com.brivitra.magellan.service.command.MageInterfaceEditCommand;
import com.brivitra.magellan.service.command.MageInterfaceListCommand;
import com.brivitra.magellan.service.dto.MageInterfaceDTO;
import com.brivitra.magellan.service.dto.MageInterfaceInComponentDTO;
import com.brivitra.microservice.common.PageResponse;
import com.brivitra.microservice.common.Response;
import com.brivitra.microservice.common.ResponseUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.util.CollectionUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description 接口配置
 */
@MageNoViewRange
@RequestMapping("/interface")
@RestController
@Api(tags = "权限资源接口", value = "接口配置", description = "接口配置", consumes = MediaType.APPLICATION_JSON_VALUE, produces = MediaType.APPLICATION_JSON_VALUE)
public class MageInterfaceController {

    private static final Logger log = LoggerFactory.getLogger(MageInterfaceController.class);

    /**
     * Every handler delegates to this field-injected service, and the controller keeps no other
     * state between requests.
     */
    @Autowired
    private MageInterfaceService mageInterfaceService;

    @GetMapping("/list")
    @ResponseBody
    @ApiOperation(value = "查询接口列表")
    public Response<PageResponse<MageInterfaceListResponse>> list(MageInterfaceListRequest mageInterfaceListRequest) {
        // Without @RequestBody, Spring binds the query parameters onto the request object, and
        // only properties with matching names and compatible types reach the command.
        MageInterfaceListCommand mageInterfaceListCommand = new MageInterfaceListCommand();
        BeanUtils.copyProperties(mageInterfaceListRequest, mageInterfaceListCommand);
        // The service returns one page of interface DTOs and the total count, which are converted
        // below into the response page shape.
        PageResponse<MageInterfaceDTO> interfaceDTOPageResponse = mageInterfaceService.list(mageInterfaceListCommand);
        return ResponseUtils.success(toInterfaceDTOListPageResponse(interfaceDTOPageResponse));
    }

    @PostMapping("/edit")
    @ResponseBody
    @ApiOperation(value = "修改接口")
    public Response edit(@Validated @RequestBody MageInterfaceEditRequest request) {
        MageInterfaceEditCommand mageInterfaceEditCommand = new MageInterfaceEditCommand();
        BeanUtils.copyProperties(request, mageInterfaceEditCommand);
        // Set after copyProperties so the converted list replaces anything the copy put in
        // fieldList; a null or empty request list becomes an empty list, never null.
        mageInterfaceEditCommand.setFieldList(toFieldCommand(request.getFieldList()));
        mageInterfaceService.edit(mageInterfaceEditCommand);
        return ResponseUtils.success();
    }

    @PostMapping("/add")
    @ResponseBody
    @ApiOperation(value = "新增接口")
    public Response add(@Validated @RequestBody MageInterfaceAddRequest request) {
        MageInterfaceAddCommand mageInterfaceAddCommand = new MageInterfaceAddCommand();
        BeanUtils.copyProperties(request, mageInterfaceAddCommand);
        // Same field-list handling as in edit: the converted list, empty for missing input,
        // overrides the copied value.
        mageInterfaceAddCommand.setFieldList(toFieldCommand(request.getFieldList()));
        mageInterfaceService.add(mageInterfaceAddCommand);
        return ResponseUtils.success();
    }

    @PostMapping("/delete/{id}")
    @ResponseBody
    @ApiOperation(value = "删除接口")
    public Response delete(@Validated @PathVariable @NotNull(message = "未传入") @ApiParam(name = "id", value = "功能id", required = true) Long id) {
        // The id comes from the path and must be non-null under the @NotNull constraint; the
        // outcome of the delete is left to the service, and success is returned once it completes
        // without throwing.
        mageInterfaceService.delete(id);
        return ResponseUtils.success();
    }

    @GetMapping("/role/{roleId}/component/{componentId}")
    @ResponseBody
    @ApiOperation(value = "根据角色id和功能id查询全部接口、字段和范围并标记已配置的数据")
    public Response<List<MageInterfaceResponse>> getInterfaceByRoleIdAndComponentId(@Validated @PathVariable @NotNull(message = "未传入") @ApiParam(name = "roleId", value = "角色id", required = true) Long roleId,
                                                                                    @Validated @PathVariable @NotNull(message = "未传入") @ApiParam(name = "componentId", value = "功能id", required = true) Long componentId) {
        // Both ids come from the path and are passed to the service unchanged; the result is one
        // DTO per interface, each carrying its own field list.
        List<MageInterfaceInComponentDTO> mageInterfaceInComponentDTOS =  mageInterfaceService.listInterface(roleId, componentId);
        return ResponseUtils.success(toInterfaceResponse(mageInterfaceInComponentDTOS));
    }


    /**
     * List<MageInterfaceInComponentDTO>转List<MageInterfaceResponse>
     */
    private static List<MageInterfaceResponse> toInterfaceResponse(List<MageInterfaceInComponentDTO> mageInterfaceInComponentDTOS) {
        // Returns an empty list, never null, when the service gives null or empty, so clients
        // always receive a JSON array.
        List<MageInterfaceResponse> mageInterfaceResponses = new ArrayList<>();
        if (!CollectionUtils.isEmpty(mageInterfaceInComponentDTOS)) {
            mageInterfaceInComponentDTOS.forEach(interfaceInComponentDTO -> {
                MageInterfaceResponse mageInterfaceResponse = new MageInterfaceResponse();
                // Copies the top-level interface properties; the field list is rebuilt separately
                // just below.
                BeanUtils.copyProperties(interfaceInComponentDTO, mageInterfaceResponse);

                // A fresh list per interface: an interface with three field DTOs yields three
                // field responses, and one with null fields yields an empty list.
                List<MageFieldResponse> fieldList = new ArrayList<>();
                if (!CollectionUtils.isEmpty(interfaceInComponentDTO.getFieldList())) {
                    interfaceInComponentDTO.getFieldList().forEach(field -> {
                        MageFieldResponse mageFieldResponse = new MageFieldResponse();
                        BeanUtils.copyProperties(field, mageFieldResponse);
                        fieldList.add(mageFieldResponse);
                    });
                }

                // Set after the copy so this converted list, not anything copyProperties carried
                // over, is what the response holds.
                mageInterfaceResponse.setFieldList(fieldList);

                mageInterfaceResponses.add(mageInterfaceResponse);
            });
        }

        return mageInterfaceResponses;
    }

    /**
     * PageResponse<MageInterfaceDTO>转PageResponse<MageInterfaceListResponse>
     */
    private static PageResponse<MageInterfaceListResponse> toInterfaceDTOListPageResponse(PageResponse<MageInterfaceDTO> interfaceDTOPageResponse) {
        // The source total is kept even when the page has no items; for example, total 25 with an
        // empty page still reports 25, so clients can page correctly.
        long total = interfaceDTOPageResponse.getTotal();
        List<MageInterfaceDTO> items = interfaceDTOPageResponse.getItems();
        if (CollectionUtils.isEmpty(items)) {
            return new PageResponse<>(total, new ArrayList<>());
        }
        List<MageInterfaceListResponse> mageInterfaceListResponses = new ArrayList<>();
        // Item order is kept, and a null item becomes a null entry because toInterfaceListResponse
        // returns null for it.
        for (MageInterfaceDTO item : items) {
            mageInterfaceListResponses.add(toInterfaceListResponse(item));
        }
        return new PageResponse<>(total, mageInterfaceListResponses);
    }

    /**
     * MageInterfaceDTO转MageInterfaceListResponse
     */
    private static MageInterfaceListResponse toInterfaceListResponse(MageInterfaceDTO mageInterfaceDTO) {
        // A null DTO yields a null entry in the page list rather than an empty response object.
        if (mageInterfaceDTO == null) {
            return null;
        }
        MageInterfaceListResponse mageInterfaceListResponse = new MageInterfaceListResponse();

        // The DTO holds fields under getMageFieldDTOS while the response uses fieldList, so
        // copyProperties cannot map them by name and the list is converted here.
        List<MageFieldListResponse> mageFieldListResponse = new ArrayList<>();
        if (!CollectionUtils.isEmpty(mageInterfaceDTO.getMageFieldDTOS())) {
            mageInterfaceDTO.getMageFieldDTOS().forEach(fieldDTO -> {
                MageFieldListResponse fieldResponse = new MageFieldListResponse();
                BeanUtils.copyProperties(fieldDTO, fieldResponse);
                mageFieldListResponse.add(fieldResponse);
            });
        }

        // Top-level properties are copied first, then setFieldList installs the converted list, so
        // the converted list is the value that remains.
        BeanUtils.copyProperties(mageInterfaceDTO, mageInterfaceListResponse);
        mageInterfaceListResponse.setFieldList(mageFieldListResponse);
        return mageInterfaceListResponse;
    }

    /**
     * List<MageFieldRequest>转List<MageFieldCommand>
     */
    private static List<MageFieldCommand> toFieldCommand(List<MageFieldRequest> mageFieldRequests) {
        // A null or empty request list gives an empty list, so add and edit always hand the
        // service a non-null fieldList.
        List<MageFieldCommand> mageFieldCommands = new ArrayList<>();
        if (CollectionUtils.isEmpty(mageFieldRequests)) {
            return mageFieldCommands;
        }

        mageFieldRequests.forEach(mageFieldRequest -> {
            MageFieldCommand mageFieldCommand = new MageFieldCommand();
            BeanUtils.copyProperties(mageFieldRequest, mageFieldCommand);
            mageFieldCommands.add(mageFieldCommand);
        });

        return mageFieldCommands;
    }

}
